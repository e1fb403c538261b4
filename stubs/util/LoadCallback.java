package util;

import support.EmojiMetadata;

// Stand-in for EmojiCompat's MetadataRepoLoaderCallback.
public abstract class LoadCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onFailed(Throwable error);
}
