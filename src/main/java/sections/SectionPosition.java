package sections;

/**
 * Where a row stands in a SectionedAdapter: its section and its index inside that section.
 */
public final class SectionPosition {
    public final int section;
    public final int itemPosition;

    public SectionPosition(int section, int itemPosition) {
        this.section = section;
        this.itemPosition = itemPosition;
    }
}
