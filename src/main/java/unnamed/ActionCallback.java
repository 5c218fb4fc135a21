package unnamed;

public interface ActionCallback {
	public void onError(Exception exception, String s);

	public void onResult(int i, Object obj);
}
