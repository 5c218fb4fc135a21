package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * Stand-in for the S3 service: a file store in the local cloud folder. An object is the file
 * s3/<bucket>/<key>; while it is public-read a copy sits at public/<bucket>/<key>, its public
 * address. A presigned URL is that address as a file: URL with the query S3 adds (nothing is
 * signed or checked here), so it serves the object while the object is public.
 */
public class S3ApiImpl implements S3Api {

    public S3ApiImpl(Credentials credentials) {
    }

    private static File object(String bucket, String key) {
        return new File(LocalCloud.dir(), "s3/" + bucket + "/" + key);
    }

    private static File publicCopy(String bucket, String key) {
        return new File(LocalCloud.dir(), "public/" + bucket + "/" + key);
    }

    @Override
    public void setObjectAcl(String bucket, String key, CannedAccessControlList acl) {
        File file = object(bucket, key);
        if (!file.isFile()) {
            // Unlike S3, whose client throws AmazonS3Exception (404 NoSuchKey) for a missing key,
            // this stub throws IllegalArgumentException.
            throw new IllegalArgumentException("S3: no such key " + bucket + "/" + key);
        }
        File copy = publicCopy(bucket, key);
        if (acl == CannedAccessControlList.PublicRead) {
            try {
                InputStream in = new FileInputStream(file);
                try {
                    store(in, -1, copy);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("S3: cannot make " + key + " public", e);
            }
        } else {
            copy.delete();
        }
    }

    @Override
    public void deleteObject(String bucket, String key) {
        object(bucket, key).delete();
        publicCopy(bucket, key).delete();
    }

    @Override
    public void putObject(String bucket, String key, InputStream in, ObjectMetadata meta) throws IOException {
        long length = meta == null || meta.getContentLength() <= 0 ? -1 : meta.getContentLength();
        store(in, length, object(bucket, key));
        // A new object is private.
        publicCopy(bucket, key).delete();
    }

    @Override
    public DownloadResult getObject(String bucket, String key) throws IOException {
        File file = object(bucket, key);
        if (!file.isFile()) {
            // A missing key fails with IllegalArgumentException here too, not AmazonS3Exception.
            throw new IllegalArgumentException("S3: no such key " + bucket + "/" + key);
        }
        ObjectMetadata meta = new ObjectMetadata();
        meta.setContentLength(file.length());
        return new DownloadResult(meta, new FileInputStream(file));
    }

    @Override
    public URL getPresignedUrl(String bucket, String key, Date expiration, HttpVerb verb) {
        // The verb is ignored here, while S3 signs a presigned URL for that one method.
        String url = publicCopy(bucket, key).toURI() + "?Signature=local&Expires=" + expiration.getTime() / 1000;
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("S3: bad key " + key, e);
        }
    }

    /**
     * Writes the stream to the file, exactly length bytes when a length is given (a shorter stream
     * fails, as S3 refuses it), else all of it; the file appears only when complete.
     */
    private static void store(InputStream in, long length, File file) throws IOException {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".part");
        OutputStream out = new FileOutputStream(tmp);
        boolean complete = false;
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            while (length < 0 || done < length) {
                int n = in.read(buffer, 0, length < 0 ? buffer.length : (int) Math.min(buffer.length, length - done));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
            }
            if (length >= 0 && done < length) {
                throw new IOException("S3: " + done + " bytes read, " + length + " declared");
            }
            out.close();
            complete = tmp.renameTo(file);
            if (!complete) {
                throw new IOException("S3: cannot store " + file);
            }
        } finally {
            out.close();
            if (!complete) {
                tmp.delete();
            }
        }
    }
}
