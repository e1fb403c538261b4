package util;

import support.EmojiMetadata;

// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps the loaded metadata or the error.
public class LoadCallback {
    public Object result;

    public void onLoaded(EmojiMetadata metadata) {
        result = metadata;
    }

    public void onFailed(Throwable error) {
        result = error;
    }
}
