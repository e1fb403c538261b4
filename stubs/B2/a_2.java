package B2;

// Stand-in for ML Kit's BarcodeScanner client.
public interface a_2 {
}
