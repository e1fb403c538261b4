// Stand-in for the printing plugin's HTML-render callback of one job.
package printing;

public class PrintTask {
    public PrintJob job;
}
