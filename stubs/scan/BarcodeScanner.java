// Stand-in for ML Kit's BarcodeScanner client.
package scan;

public interface BarcodeScanner {
    c2.k_2 process(InputImage image);
}
