/*
 * Holds one comment row's view, its adapter position, and the row widgets that CommentAdapter
 * looks up lazily and caches.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

final class CommentViewHolder {

    int position;

    TextView userView;
    RatingBar ratingBar;
    TextView commentView;

    final CommentAdapter adapter;

    View view;

    public CommentViewHolder(CommentAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

}
