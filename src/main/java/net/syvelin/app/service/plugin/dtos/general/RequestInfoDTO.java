package net.syvelin.app.service.plugin.dtos.general;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import net.syvelin.scanner.core.util.JSONHelper;

public class RequestInfoDTO {
	/**
	 * Request which will be executed.
	 */
	@SerializedName("httpRequestInfo")
	public HttpRequestInfoDTO httpRequestInfo;
	
	/**
	 * DTO object that will be send to server. Client can send here any object.
	 */
	@SerializedName("requestDTO")
	public JsonElement requestDTO = null;
	
	/**
	 * List of files which will be uploaded on remote server.
	 */
	@SerializedName("fileUploadInfo")
	public List<FileDescriptorDTO> fileDescriptors = null;
	
	/**
	 * The copy is made by a JSON round trip, so only serialized fields survive, with the same
	 * results as serialization.
	 */
	public RequestInfoDTO cloneDeep() {
		return JSONHelper.deserialize( JSONHelper.serialize( this ), getClass() );
	}
	
	@Override
	public boolean equals( Object o ) {
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		final RequestInfoDTO dto = ( RequestInfoDTO ) o;
		// The JSON element is compared by its string form, so two trees are equal when they print
		// the same text, and null matches the text "null".
		return Objects.equals( httpRequestInfo, dto.httpRequestInfo ) &&
				Objects.equals( String.valueOf( requestDTO ), String.valueOf( dto.requestDTO ) ) &&
				Objects.equals( fileDescriptors, dto.fileDescriptors );
	}
	
	@Override
	public int hashCode() {
		// Hashes the same string form that equals uses, keeping equal objects on equal hashes.
		return Objects.hash( httpRequestInfo, String.valueOf( requestDTO ), fileDescriptors );
	}
}
