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
	public final void onFilterChosen(String s) {
		StringBuilder stringbuilder = new StringBuilder("select * from vciVideos");
		String s1 = "";
		// users without premium only see checked videos
		if (!session.isPremium())
			s1 = " AND checked = 'true' ";
		stringbuilder.append(" where ").append(sortOrder.column).append(" is not null ").append(s1);
		if (s.length() > 0)
			stringbuilder.append(" AND (").append(s).append(")");
		stringbuilder.append(" order by ").append(sortOrder.column).append(" ").append(sortOrder.direction);
		stringbuilder.append(" LIMIT ").append(limit);
		s = stringbuilder.toString();
		new StringBuilder(String.valueOf(QueryBuilder.TAG)).append(".createSelectCustomFilter: ").append(s).toString();
		AppPaths.prepare();
		callback.onText(s);
	}
}
