/*
 * Chooses the key prefix in VideoStorage.uploadFile: thumbnails, or none.
 */
package unnamed;

public enum MediaKind {
	
	VIDEO, THUMBANILS

}
