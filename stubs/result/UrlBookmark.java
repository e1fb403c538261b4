// Stand-in for ML Kit's Barcode.UrlBookmark.
package result;

public final class UrlBookmark {
    public final String title;
    public final String url;

    public UrlBookmark(String title, int kind, String url) {
        this.title = title;
        this.url = url;
    }
}
