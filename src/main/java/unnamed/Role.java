/*
 * Maps each access role to the lowercase string stored in user records.
 */
package unnamed;

enum Role {
	
	USER("user"), MODERATOR("moderator"), ADVERTISER("advertiser"), ADMIN("admin");
	
	final String value;
	
	Role(String role) {
		this.value = role;
	}
	
	public final String getValue() {
		return value;
	}
	
	
}
