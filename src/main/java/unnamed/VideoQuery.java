package unnamed;

/**
 * This callback adds criterion by user to the query. Actually it completes
 * a query with rest criterion: sorting and limit.
 * 
 */
final class VideoQuery implements FilterCallback {
	private final UserSession session;
	private final SortOrder sortOrder;
	private final int limit;
	private final QueryCallback callback;

	VideoQuery(UserSession userSession, SortOrder order, int maxCount, QueryCallback queryCallback) {
		session = userSession;
		sortOrder = order;
		limit = maxCount;
		callback = queryCallback;
	}

	@Override
	public final void onFilterChosen(String query) {
		StringBuilder select = new StringBuilder("select * from vciVideos");
		String checkedOnly = "";
		// users without premium only see checked videos
		if (!session.isPremium())
			checkedOnly = " AND checked = 'true' ";
		// The sort column also acts as a filter: rows without a value for it are left out.
		select.append(" where ").append(sortOrder.column).append(" is not null ").append(checkedOnly);
		// query must not be null; an empty string adds no filter. The parentheses keep an OR
		// inside the filter from bypassing the checked and not-null conditions.
		if (query.length() > 0)
			select.append(" AND (").append(query).append(")");
		select.append(" order by ").append(sortOrder.column).append(" ").append(sortOrder.direction);
		select.append(" LIMIT ").append(limit);
		query = select.toString();
		AppPaths.prepare();
		callback.onText(query);
	}
}
