/*
 * Adapter behind the paged video list. The constructor starts the first page load when the device
 * is online. When getView reaches the last row and more pages exist, it shows a shared pending row
 * and starts the next LoadVideosTask. That task appends the items and starts the comment and
 * thumbnail tasks. These tasks, the click listeners and the broadcast updates all share the videos
 * list, the cancelled flag and the running-task counter, and once cancelTasks runs no task does
 * further work.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter{

	final static String TAG = VideoListAdapter.class.getSimpleName();
	final Context context;
	final ErrorCallback statusListener;
	final OnVideoSelectedListener videoSelectListener;
	/**
	 * Set only by cancelTasks and never cleared; each task checks it before doing more work.
	 */
	boolean cancelled = false;
	final String query;
	private final LayoutInflater inflater;
	/**
	 * Holds DbItemVideo items. LoadVideosTask appends rows, and removeVideo or clearVideos take
	 * them out.
	 */
	ArrayList videos;
	final VideoRecords videoManager;
	final UserSession session;
	private final String currentUser;
	/**
	 * Refreshed from the video manager after each page load, whether or not the load succeeded.
	 */
	boolean hasMore;
	boolean loading;
	/**
	 * One inflated progress row reused for the last position. It carries no holder tag, so getView
	 * never recycles it as a video row.
	 */
	private View pendingView;
	private LoadVideosTask loadVideosTask;
	LoadFrameInfoTask loadFramesTask;
	ThumbnailDownloadTask downloadTask;
	/**
	 * Number of tasks between onPreExecute and onPostExecute, used only to log when work starts
	 * and when it has all finished.
	 */
	volatile int runningTaskCount;
	
	private View.OnClickListener advClickListener = new AdvClickListener(this);
	private View.OnClickListener frameClickListener = new FrameClickListener(this);
	
	OnVideoActionListener actionListener = new VideoActionListener(this);
	
	ActionCallback actionResultListener = new ActionResultListener(this);

	public VideoListAdapter(Context context, String query, ErrorCallback statusListener, 
			OnVideoSelectedListener selectListener){
		this.context = context;
		this.statusListener = statusListener;
		this.videoSelectListener = selectListener;
		this.query = query;
		inflater = LayoutInflater.from(context);
		session = UserSession.getInstance();
		currentUser = session.getUserName();
		videoManager = new VideoRecords();
		videos = new ArrayList();
		// Offline, no task starts and the error goes straight to the status listener, so the list
		// stays empty.
		if(NetworkUtil.isOnline(context)){
			runningTaskCount = 0;
			loadVideosTask = new LoadVideosTask(this);
			loadVideosTask.execute(new Boolean[]{true});
		}else{
			statusListener.onError(context.getString(StringRes.aws_msg_NotOnline));
		}
	} 
	
	/**
	 * Linear search by id. item is reset to null after each miss, so a failed search returns null
	 * rather than the last element.
	 */
	private DbItemVideo findVideo(String id){
		DbItemVideo item = null;
		for(Object obj : videos){
			item = (DbItemVideo)obj;
			if(id.equals(item.getId())){
				break;
			}
			item = null;
		}
		return item;
	}
	
	/**
	 * Called only from task onPreExecute and onPostExecute, which run on the main thread.
	 */
	static void beginRunTask(VideoListAdapter adapter){
		if(adapter.runningTaskCount == 0){
			AppLog.log();
		}
		adapter.runningTaskCount++;
	}
	
	static void endRunTask(VideoListAdapter adapter){
		adapter.runningTaskCount--;
		if(adapter.runningTaskCount == 0){
			AppLog.log();
		}
	}
	
	public final DbItemVideo getVideo(int position) {
		return (DbItemVideo)videos.get(position);
	}
	
	/**
	 * Tasks are cancelled before the list is cleared, so a late page cannot refill it. The pending
	 * row is dropped and inflated again when next needed.
	 */
	public final void clearVideos(){
		cancelTasks();
		if(videos != null){
			videos.clear();
		}
		pendingView = null;
	}
	
	/**
	 * Matches by id and raises the stored item's download count; an unknown id changes nothing.
	 */
	public final void updateVideo(DbItemVideo item){
		DbItemVideo oldItem = findVideo(item.getId());
		if(oldItem != null){
			oldItem.addDownloaded();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * cancel(true) may interrupt the background threads. The cancelled flag also stops the item
	 * loops and the post-processing of results still on their way.
	 */
	public final void cancelTasks(){
		AppLog.log();
		cancelled = true;
		if(loadVideosTask != null){
			loadVideosTask.cancel(true);
		}
		if(loadFramesTask != null){
			loadFramesTask.cancel(true);
		}
		if(downloadTask != null){
			downloadTask.cancel(true);
		}
	}
	
	public final void removeVideo(DbItemVideo item){
		DbItemVideo oldItem = findVideo(item.getId());
		if(oldItem != null){
			videos.remove(oldItem);
			notifyDataSetChanged();
		}
	}

	/**
	 * Adds the difference between the two score sums, which makes the stored sum equal the incoming
	 * one, and takes off the deleted vote. For example, old 7 and new 5 gives addScoreSum(-2).
	 */
	public final void updateScore(DbItemVideo item){
		DbItemVideo oldItem = findVideo(item.getId());
		if(oldItem != null){
			oldItem.addScoreSum(-(int)(oldItem.getScoreSum() - item.getScoreSum()));
			oldItem.removeScore();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return videos != null ? videos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getVideo(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id moves to another video once a row is removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VideoViewHolder holder = null;
		// The last row is the loading row only while more pages exist. With 10 videos and hasMore
		// true, position 9 shows the pending view, and its video is drawn once the next page
		// raises the count.
		boolean needRefresh = position == (getCount() - 1) && hasMore;
		if(needRefresh){
			if(pendingView == null){
				pendingView = inflater.inflate(LayoutRes.aws_pending_view, parent, false);
			}
			// loading stays true until the running page task finishes, so repeated binds of the
			// last row start only one load.
			if(!loading){
				loadVideosTask = new LoadVideosTask(this);
				loadVideosTask.execute(new Boolean[]{false});
			}
			convertView = pendingView;
		}else{
			DbItemVideo item = getVideo(position);
			// A missing or pending convertView has no usable holder, so a fresh video row is
			// inflated.
			if(convertView == null || (pendingView != null && convertView == pendingView)){
				convertView = inflater.inflate(LayoutRes.aws_row_video, parent, false);
				// Listeners are attached once per inflated row and find their video through
				// holder.position when clicked.
				holder = new VideoViewHolder(this, convertView);
				holder.getAdvView().setOnClickListener(advClickListener);
				holder.getFrameView().setOnClickListener(frameClickListener);
				convertView.setTag(holder);
			}else{
				holder = (VideoViewHolder)convertView.getTag();
			}
			// Set on every bind because recycled rows move between positions.
			holder.position = position;
			if(holder.userView == null){
				holder.userView = (TextView)holder.itemView.findViewById(IdRes.tvUser);
			}
			holder.userView.setText(item.getDateText());
			if(holder.downloadedView == null){
				holder.downloadedView = (TextView)holder.itemView.findViewById(IdRes.tvDownloaded);
			}
			holder.downloadedView.setText(item.getDownloadCountText());
			item.showThumbnail(holder.getFrameView());
			holder.getCaptionView().setText(item.getName());
			// An unchecked video takes the not-checked color even when it belongs to the current
			// user; the own-video color applies only to checked videos.
			int captionColor = DrawableIds.aws_row_caption;
			if(!item.isChecked()){
				captionColor = DrawableIds.aws_row_notCheck;
			}else if(item.isSameId(currentUser)){
				captionColor = DrawableIds.aws_row_your_video;
			}
			holder.getCaptionView().setTextColor(context.getResources().getColor(captionColor));
			if(holder.fileSizeView == null){
				holder.fileSizeView = (TextView)holder.itemView.findViewById(IdRes.tvFileSize);
			}
			holder.fileSizeView.setText(item.getSizeText(context));
			if(holder.ratingBar == null){
				holder.ratingBar = (RatingBar)holder.itemView.findViewById(IdRes.rbScoreSum);
			}
			holder.ratingBar.setRating(item.getAverageScore());
			if(holder.scoreCountView == null){
				holder.scoreCountView = (TextView)holder.itemView.findViewById(IdRes.tvScoreCount);
			}
			holder.scoreCountView.setText(item.getScoreCountText());
			String tags = item.getTagsString();
			// Tags and advertisement views are set both ways on every bind, so a recycled row
			// never keeps the previous item's visibility.
			if(TextUtils.isEmpty(tags)){
				holder.getTagsView().setVisibility(View.GONE);
			}else{
				holder.getTagsView().setVisibility(View.VISIBLE);
				holder.getTagsView().setText(tags);
			}
			if(item.hasAdv()){
				holder.getAdvView().setVisibility(View.VISIBLE);
				holder.getAdvView().setText(item.getAdvText());
			}else{
				holder.getAdvView().setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
