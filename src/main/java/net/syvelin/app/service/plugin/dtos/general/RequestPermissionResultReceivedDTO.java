/*
 * Gson-mapped permission result: the request code, the permission names and the integer grant
 * results, held as two separate lists.
 */
package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestPermissionResultReceivedDTO {
	@SerializedName("requestCode")
	public int requestCode;
	
	@SerializedName("permissions")
	public List<String> permissions;
	
	@SerializedName("grantResults")
	public List<Integer> grantResults;
}
