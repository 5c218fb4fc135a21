package com.amazon.aws.gui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentLongClickListener;
import unnamed.DbItemVideo;
import unnamed.DeleteConfirmListener;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.UserSession;

/**
 * The comments of one video; a long press lets a premium user delete one.
 */
public class CommentListActivity extends SelectSDBListActivity {

    private static final int PAGE_SIZE = 10;

    private DbItemVideo video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.aws_comment_list);
        setTitle(StringRes.aws_title_comments);
        video = DbItemVideo.fromBundle(getIntent().getExtras());
        setListAdapter(new CommentAdapter(this, video, PAGE_SIZE, createErrorCallback()));
        getListView().setOnItemLongClickListener(new CommentLongClickListener(this));
    }

    public final void showCommentMenu(Comment comment) {
        new AlertDialog.Builder(this).setTitle(StringRes.aws_title_comments).setMessage(StringRes.aws_msg_deletComment)
                .setPositiveButton(StringRes.btnOk, new DeleteConfirmListener(this, comment))
                .setNegativeButton(StringRes.btnCancel, null).create().show();
    }

    public static UserSession getUserSession(CommentListActivity activity) {
        return activity.session;
    }

    public static DbItemVideo getVideoInfo(CommentListActivity activity) {
        return activity.video;
    }

    /**
     * Tells the open video list that the video's score changed.
     */
    public static void refreshList(CommentListActivity activity) {
        Intent intent = new Intent("com.amazon.aws.tasks.deletecomment");
        intent.putExtras(activity.video.toBundle());
        activity.sendBroadcast(intent);
    }

}
