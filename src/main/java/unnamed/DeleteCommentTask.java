/*
 * Deletes one comment off the UI thread and then updates the list. The background step removes the
 * comment from the store, subtracts its score from the video's score sum and count, and saves the
 * new score; any exception there yields false. On success the adapter drops the comment and the
 * activity list is refreshed. Otherwise a long toast reports the failure.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.amazon.aws.gui.CommentListActivity;

public final class DeleteCommentTask extends
        AsyncTask {

    final CommentListActivity activity;

    private Comment comment;

    /**
     * Creates new instance with specified parameter.
     *
     * @param activity Activity that use task
     */
    DeleteCommentTask(CommentListActivity activity) {
        super();
        this.activity = activity;
    }

    private Boolean doDeleteComment(Comment... params) {
        Boolean result = false;

        // Kept in a field because onPostExecute needs it to remove the row.
        this.comment = params[0];

        try {
            CommentStore.deleteItem(this.comment.getId());

            CommentListActivity.getVideoInfo(this.activity).addScoreSum(
                    -(int) this.comment.getScore());
            CommentListActivity.getVideoInfo(this.activity).removeScore();

            VideoRecords.updateScore(CommentListActivity.getVideoInfo(this.activity));

            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return doDeleteComment((Comment[]) params);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Boolean result = (Boolean) obj;
        super.onPostExecute(result);

        if (result) {
            ((CommentAdapter) this.activity.getListAdapter())
                    .removeComment(this.comment);

            CommentListActivity.refreshList(activity);
        } else {
            Toast.makeText(this.activity,
                    StringRes.aws_msg_errorDeletComment, Toast.LENGTH_LONG)
                    .show();
        }
    }

}
