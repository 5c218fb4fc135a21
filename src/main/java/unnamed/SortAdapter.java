/*
 * Supplies the sort choices for a selection dialog. The constructor pairs five fixed sort orders
 * with the first five titles of a string array resource. For premium sessions it adds a sixth
 * AT_CHEK entry that takes the sixth title. Each row is a freshly inflated platform dialog item
 * that shows the title, and each item id is the sort order's ordinal rather than the row position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SortAdapter extends BaseAdapter {

    private final ArrayList items;

    private final LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public SortAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

        Resources res = context.getResources();
        // Array positions must line up with the entries added below: index 0 titles BY_POSTED,
        // index 4 titles CUSTOM_FILTER, and premium users need a sixth title at index 5.
        final String[] sortNames = res
                .getStringArray(ArrayIds.aws_sorted_titles);

        UserSession session = UserSession.getInstance();

        this.items = new ArrayList(5);
        this.items.add(new SortItem(this, SortOrder.BY_POSTED, sortNames[0]));
        this.items.add(new SortItem(this, SortOrder.BY_DOWNLOADED,
                sortNames[1]));
        this.items.add(new SortItem(this, SortOrder.BY_SCORE, sortNames[2]));
        this.items.add(new SortItem(this, SortOrder.BY_SIZE, sortNames[3]));
        this.items.add(new SortItem(this, SortOrder.CUSTOM_FILTER,
                sortNames[4]));

        if (session.isPremium()) {
            this.items
                    .add(new SortItem(this, SortOrder.AT_CHEK, sortNames[5]));
        }
    }

    public final SortItem getSortItem(int position) {
        return (SortItem) this.items.get(position);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getSortItem(position);
    }

    @Override
    public final long getItemId(int position) {
        // The ordinal keeps an entry's id the same whatever its row; for example, BY_SCORE has the
        // same id whether or not the premium row is present.
        return ((SortItem) this.items.get(position)).sortType.ordinal();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final SortItem item = getSortItem(position);

        // convertView is not reused; a new row is inflated on every call.
        convertView = this.inflater.inflate(
                android.R.layout.select_dialog_item, parent, false);
        final TextView viewTitle = (TextView) convertView.findViewById(android.R.id.text1);
        viewTitle.setText(item.title);

        return convertView;
    }

}
