/*
 * Moves files between local paths and the "vci-video" bucket through the client from
 * S3ClientHolder. Progress is reported by wrapping each stream in a ProgressInputStream tied to
 * the caller's Handler. An upload goes either as one direct put or through a transfer session that
 * picks single or multipart upload and is polled until it ends. A download streams the object to a
 * file and compares the byte count with the object's length. Each method blocks the calling thread
 * and closes its streams in finally blocks, even when an exception escapes.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public abstract class FileTransfer {

	static final String TAG = FileTransfer.class.getSimpleName();

	
	/**
	 * Changes the access list of an existing object key in the same bucket.
	 */
	protected static void setObjectAcl(String key, CannedAccessControlList acl) {
		S3ClientHolder.getClient().setObjectAcl("vci-video", key, acl);
	}

	

	/**
	 * Sends the whole file in one put request. The length must be given because the content is a
	 * stream. Returns true whenever no exception is thrown, and the file stream is closed either
	 * way.
	 */
	static boolean uploadObject(String fileKey, String inFilePath, long fileLength, Handler handler) throws IOException {
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(inFilePath);
			ProgressInputStream pis = new ProgressInputStream(fs, handler);
			ObjectMetadata meta = new ObjectMetadata();
			meta.setContentLength(fileLength);
			S3ClientHolder.getClient().putObject("vci-video", fileKey, pis, meta);
		} finally {
			if(fs != null) fs.close();
		}
		
		return true;
	}


	/**
	 * Returns true only when the transfer ends in the Completed state. It blocks and checks every
	 * ten seconds, and the file stream is closed only after the transfer ends.
	 */
	static boolean uploadObjectWithTransferManager(String fileKey, String inFilePath, long fileLength, Handler handler) throws IOException, InterruptedException {
		boolean status = false;
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(inFilePath);
			ProgressInputStream pis = new ProgressInputStream(fs, handler);
			ObjectMetadata meta = new ObjectMetadata();
			meta.setContentLength(fileLength);
			
			TransferSession session = new TransferSession(S3ClientHolder.getClient());
			PutRequest put = new PutRequest("vci-video", fileKey, pis, meta);
			
			// Makes sure a metadata object exists before the code below reads and changes it.
			if (put.metadata == null) {
				put.metadata = new ObjectMetadata();
            }

			final ObjectMetadata metadata = put.metadata;
			
	        // Only file-backed requests get their length and content type taken from the file;
	        // stream-backed ones keep the length set above.
	        if (RequestUtils.getRequestFile(put) != null) {
                final File fileOrig = RequestUtils.getRequestFile(put);
                metadata.setContentLength(FileUtils.length(fileOrig));

                // Set the content type if it is not set yet
                if (metadata.getContentType() == null) {
                    metadata.setContentType(Mimetypes.getInstance().getMimetype(fileOrig));
                }
            }
	        
	        final String description = "Uploading to " + put.bucketName + "/" + put.key;
	        ContentMetadata contentMetadata = new ContentMetadata();
	        // The total byte count goes into the progress metadata that the transfer task and the
	        // listener share.
	        contentMetadata.setTotalBytes(RequestUtils.getContentLength(put));
	        final ContentSupplier supplier = new ContentSupplier(contentMetadata);
	        
	        // Wrap the request's listener.
	        final UploadProcessor uploadListener = new UploadProcessor(session.monitor, supplier, put.listener);
	        // Putting the processor on the request sends upload events through it. The original
	        // listener is passed to it together with the session monitor.
	        put.listener = uploadListener;
	        final TransferTask transfer = new TransferTask(description, contentMetadata, uploadListener);
	        
	        final TransferConfig configuration = session.configuration;
            Callable uploadCallable = null;
            // If the data is not above the configured threshold
            // then it is uploaded in a single part.
            if (RequestUtils.getContentLength(put) > configuration.multipartThreshold) {
                uploadCallable =
                        new MultipartUploadCallable(session, session.executor, put, uploadListener);
            } else {
                uploadCallable =
                        new SingleUploadCallable(session.client, put);
            }
	        final TransferFutureTask uploadTask = new TransferFutureTask(uploadCallable, transfer);
	        // Keeping the future on the task lets isDone and getState below report on the
	        // submitted work.
	        transfer.future = session.executor.submit(uploadTask);
	        
	        // The loop ends only when the task is done. An interrupt during the sleep throws
	        // InterruptedException to the caller after the finally block closes the stream.
	        for(;;) {
	            // poll until the transfer is done
	            if (transfer.isDone()) {
	                status = transfer.getState() == TransferState.Completed;
	                break;
	            } else {
	            	DebugLog.db();
	            	Thread.sleep(10*1000);
	            }
	        }
		} finally {
			if(fs != null) fs.close();
		}
		
		return status;
	}
	
	

	protected static boolean downloadObject(String fileKey, String outFilePath, Handler handler) throws IOException {
		boolean status = false;
		FileOutputStream fs = null;
		InputStream is = null;
		ProgressInputStream pis = null;
		long contentLength;
		

		final File outFile = new File(outFilePath);
		// Any existing file is removed first, so its old contents are never left at that path
		// after a failed download.
		if (outFile.exists()) {
			outFile.delete();
		}
		try {
			DownloadResult result = S3ClientHolder.getClient().getObject("vci-video", fileKey);
			contentLength = result.metadata.getContentLength();
			DebugLog.db();
			
			is = result.content;
			pis = new ProgressInputStream(is, handler);
			fs = new FileOutputStream(outFilePath);
			
			long totalBytes = 0;
			byte[] bytes = new byte[1024];
			int count = 0;
			// Reads 1 KB at a time until read returns -1 at the end of the stream, counting bytes
			// as they are written.
			while((count = pis.read(bytes)) > 0) {
				fs.write(bytes, 0, count);
				totalBytes += count;
			}
			
			// An empty object or a short read returns false. For a 5,000-byte object, only exactly
			// 5,000 written bytes give true.
			if(totalBytes > 0 && totalBytes == contentLength) status = true;
		} finally {
			// Closes the wrapper, then the raw content stream, then the output file. The file may
			// still hold partial data when status is false.
			if (pis != null) pis.close();
			if (is != null) is.close();
			if (fs != null) fs.close();
		}
		
		return status;
	}
	
	
	

}
