/*
 * Fetches one page of comments for a CommentAdapter in the background. A reset argument of true
 * runs the adapter's query from the start; false asks the store for the next page. onPreExecute
 * marks the adapter as loading. onPostExecute appends the page to the adapter's list, sets hasMore
 * when the page was non-empty, clears loading and redraws.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

final class LoadCommentsTask extends
        AsyncTask {

    final CommentAdapter adapter;

    LoadCommentsTask(final CommentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Loads comments
     *
     * @param reset Determine whether need reset comments
     * @return Loaded comments
     */
    private ArrayList loadComments(Boolean... reset) {
        ArrayList comments = null;
        // Only the first argument is read, so the caller must pass at least one Boolean.
        boolean isReset = reset[0];
        String errorMsg = this.adapter.context
                .getString(StringRes.aws_msg_errorSelectVideo);

        if (isReset) {
            try {
                comments = this.adapter.commentService
                        .beginSelectItems(this.adapter.query);
            } catch (Exception ex) {
                ex.printStackTrace();

                // The failure goes to the adapter's error callback and null is returned, which
                // leaves hasMore false and ends paging.
                adapter.errorCallback.onError(errorMsg);
            }
        } else {
            try {
                comments = this.adapter.commentService.nextSelectItems();
            } catch (Exception ex) {
                ex.printStackTrace();

                adapter.errorCallback.onError(errorMsg);
            }
        }

        return comments;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return loadComments((Boolean[]) args);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList result = (ArrayList) obj;
        super.onPostExecute(result);

        // An empty page also leaves hasMore false, so getView stops requesting further pages.
        this.adapter.hasMore = false;
        if (result != null) {
            if (result.size() > 0) {
                this.adapter.hasMore = true;
            }

            for (Comment item : (ArrayList<Comment>) result) {
                this.adapter.comments.add(item);
            }

            this.adapter.loading = false;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        this.adapter.loading = true;
    }

}
