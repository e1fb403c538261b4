// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps the loaded metadata or the error.
package util;

import support.EmojiMetadata;

public class LoadCallback {
    public Object result;

    public void onLoaded(EmojiMetadata metadata) {
        result = metadata;
    }

    public void onFailed(Throwable error) {
        result = error;
    }
}
