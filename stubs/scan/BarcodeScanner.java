// Stand-in for ML Kit's BarcodeScanner client.
package scan;

import task.Task;

public interface BarcodeScanner {
    Task process(InputImage image);
}
