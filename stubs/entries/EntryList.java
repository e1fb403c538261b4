package entries;

import java.util.List;

// Stand-in for Kotlin's EnumEntries.
public interface EntryList<E> extends List<E> {
}
