/*
 * Returns an identifier that stays fixed for one installation. On first use a random UUID is
 * written to an INSTALLATION file in the app's files directory. The file is then read back and
 * cached in a static field. The method is synchronized so concurrent first calls do not race on
 * creating the file, and any I/O failure is rethrown as RuntimeException.
 */
package app.stats;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class InstallationId {

	public static String installationId = null;
	
	public static synchronized String getInstallationId(Context context) {
		if (installationId == null) {
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try {
				if (!installation.exists()) {
					FileOutputStream iStream = new FileOutputStream(installation);
					iStream.write(UUID.randomUUID().toString().getBytes());
					iStream.close();
				}
				// Even a freshly written file is read back, so the cached value always comes from
				// disk.
				RandomAccessFile iRaf = new RandomAccessFile(installation, "r");
				byte[] idBuf = new byte[(int) iRaf.length()];
				iRaf.readFully(idBuf);
				iRaf.close();
				installationId = new String(idBuf);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return installationId;
	}
	
}
