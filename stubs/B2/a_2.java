// Stand-in for ML Kit's BarcodeScanner client.
package B2;

public interface a_2 {
}
