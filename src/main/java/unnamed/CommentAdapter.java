/*
 * Backs a list of comments that loads page by page in the background. The constructor builds one
 * select query for the video and starts a first load with reset true, or reports through the error
 * callback that the device is offline. LoadCommentsTask appends each fetched page to the shared
 * comments list and sets the loading and hasMore flags. getView starts a follow-up load when one
 * of the last three rows is drawn, and removeComment drops a comment by id and refreshes the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public final class CommentAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    final CommentStore commentService;

    final Context context;

    /**
     * Built once in the constructor and reused by every reset load; follow-up pages call
     * nextSelectItems without it.
     */
    final String query;

    ArrayList comments;
    /**
     * Written by LoadCommentsTask: loading is set before each load starts, and hasMore is true
     * only if the last page returned at least one comment.
     */
    boolean loading;
    boolean hasMore;

    final ErrorCallback errorCallback;

    public CommentAdapter(Context context, DbItemVideo item, int pageSize,
                          ErrorCallback errorCallback) {
        this.context = context;
        this.errorCallback = errorCallback;
        this.inflater = LayoutInflater.from(this.context);
        this.commentService = new CommentStore();
        this.comments = new ArrayList();

        this.query = QueryBuilder.selectComments(item, pageSize);

        if (NetworkUtil.isOnline(this.context)) {
            new LoadCommentsTask(this).execute(new Boolean[]{true});
        } else {
            this.errorCallback.onError(this.context
                    .getString(StringRes.aws_msg_NotOnline));
        }
    }

    private Comment getComment(int pos) {
        return (Comment) this.comments.get(pos);
    }

    public final void removeComment(Comment comment) {
        Comment deleteCom = null;
        // Matches by id rather than by reference, so a different Comment instance with the same id
        // still removes the listed entry. The first match wins, and if nothing matches the list is
        // left unchanged.
        final String deleteId = comment.getId();
        for (final Iterator iterator = this.comments.iterator(); iterator
                .hasNext(); ) {
            final Comment c = (Comment) iterator.next();
            if (deleteId.equals(c.getId())) {
                deleteCom = c;
                break;
            }
        }

        if (deleteCom != null) {
            this.comments.remove(deleteCom);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // With 10 comments loaded, drawing position 7 or later (10 - 3) starts the next page. The
        // loading flag keeps a second task from starting while one is running.
        if (!this.loading && this.hasMore) {
            if (position >= this.comments.size() - 3) {
                new LoadCommentsTask(this).execute(new Boolean[]{false});
            }
        }

        View view;
        CommentViewHolder viewHolder;
        final Comment item = getComment(position);

        if (convertView == null) {
            view = this.inflater
                    .inflate(LayoutRes.aws_row_comment, parent, false);
            viewHolder = new CommentViewHolder(this, view);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (CommentViewHolder) view.getTag();
        }

        viewHolder.position = position;

        // Each holder looks its views up once and caches them, so recycled rows skip findViewById.
        if (viewHolder.userView == null) {
            viewHolder.userView = (TextView) viewHolder.view
                    .findViewById(IdRes.tvUser);
        }
        viewHolder.userView.setText(item.getSummary());

        if (viewHolder.ratingBar == null) {
            viewHolder.ratingBar = (RatingBar) viewHolder.view
                    .findViewById(IdRes.rbScore);
        }
        viewHolder.ratingBar.setRating(item.getScore());

        if (viewHolder.commentView == null) {
            viewHolder.commentView = (TextView) viewHolder.view
                    .findViewById(IdRes.tvComment);
        }
        viewHolder.commentView.setText(item.getComment());

        return view;
    }

}
