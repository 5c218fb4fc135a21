/*
 * Plain holder of an id, a device id and a download time, with package-private fields and only a
 * toString.
 */
package unnamed;

public final class DownloadInfo {

	String id;
	
	String deviceId;
	
	long downloadTime;
	
	
	DownloadInfo() {
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id: ").append(id);
		sb.append("deviceId: ").append(deviceId);
		sb.append(" dtDown: ").append(downloadTime);
		return sb.toString();
	}

	
}
