/*
 * Opens the comment menu on a long press, but only if the row yields a comment and the activity's
 * user session is premium.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.amazon.aws.gui.CommentListActivity;

/**
 * Click listener for listview of comments
 */
public final class CommentLongClickListener implements
        AdapterView.OnItemLongClickListener {

    final CommentListActivity activity;

    /**
     * Creates instance with specified parameters
     *
     * @param activity Activity that accepts click event
     */
    public CommentLongClickListener(CommentListActivity activity) {
        this.activity = activity;

    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view,
                                         int position, long id) {
        final Comment item = (Comment) this.activity.getListAdapter()
                .getItem(position);
        if (item != null && CommentListActivity.getUserSession(this.activity).isPremium()) {
            this.activity.showCommentMenu(item);
        }

        // Returns false, so the long press is reported as not consumed.
        return false;
    }

}
