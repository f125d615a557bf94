package sections;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter laid out in sections: each section shows its items, then its footer rows.
 * Items are typed and bound by their SectionPosition; footer rows are bound by bindSectionFooter with their
 * section index.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Footer count of a section that has no footer. */
    public static final int NO_FOOTERS = 0;

    /** View type of footer rows. */
    public static final int VIEW_TYPE_FOOTER = -1;

    protected abstract int computeSectionCount();

    protected abstract int getSectionItemCount(int section);

    protected abstract int getSectionFooterCount(int section);

    protected abstract int getItemType(SectionPosition sectionPosition);

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindSectionItem(RecyclerView.ViewHolder holder, SectionPosition sectionPosition);

    protected abstract void bindSectionFooter(RecyclerView.ViewHolder holder, int section);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < computeSectionCount(); section++) {
            count += getSectionItemCount(section) + getSectionFooterCount(section);
        }
        return count;
    }

    /** The item at [position], or null for a footer row. */
    private SectionPosition itemAt(int position) {
        for (int section = 0; section < computeSectionCount(); section++) {
            int items = getSectionItemCount(section);
            if (position < items) {
                return new SectionPosition(section, position);
            }
            position -= items;
            int footers = getSectionFooterCount(section);
            if (position < footers) {
                return null;
            }
            position -= footers;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    /** The section whose item or footer row stands at [position]. */
    private int sectionAt(int position) {
        for (int section = 0; section < computeSectionCount(); section++) {
            position -= getSectionItemCount(section) + getSectionFooterCount(section);
            if (position < 0) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        SectionPosition item = itemAt(position);
        return item != null ? getItemType(item) : VIEW_TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionPosition item = itemAt(position);
        if (item != null) {
            bindSectionItem(holder, item);
        } else {
            bindSectionFooter(holder, sectionAt(position));
        }
    }
}
