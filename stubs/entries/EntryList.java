// Stand-in for Kotlin's EnumEntries.
package entries;

import java.util.List;

public interface EntryList<E> extends List<E> {
}
