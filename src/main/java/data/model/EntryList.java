package data.model;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A model representing a list of {@link Entry}.
 */
public class EntryList
{
    /**
     * The entries of this list.
     */
    public final List<Entry> entries;

    /**
     * @param entries The list of entries.
     */
    public EntryList(List<Entry> entries)
    {
        // The caller's list is kept as is, so later changes to it show through here.
        this.entries = entries;
    }

    /**
     * Initializes an empty EntryList.
     */
    public EntryList()
    {
        // The list starts empty and can be added to.
        this.entries = new ArrayList<>();
    }
}
