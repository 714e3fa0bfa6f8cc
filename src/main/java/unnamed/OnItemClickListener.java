package unnamed;

/**
 * What NianjiGridAdapter tells of a tapped row: its position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
