/*
 * Runs FileDownloadTask and ZipDownloadTask against an image the test server serves, recording
 * every callback as a string in events so that each test can assert the exact sequence. bytes
 * fetches the same image directly first, which gives the expected length and content. Files go
 * into a TemporaryFolder, and host.settle() lets the tasks finish before the asserts.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;

import com.quavino.wawag.cn.TvTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 25 and 26: the download tasks against the server of stubs/server (pic/<id>.png). */
public class DownloadTasksTest extends TvTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Callback reports in the order they came, e.g. "start <length>".
	 */
	private final List<String> events = new ArrayList<>();

	@Test
	public void fileDownloadReportsStartProgressAndSuccess() throws Exception {
		byte[] png = bytes(host.server.baseUrl() + "pic/7.png");
		File file = new File(folder.getRoot(), "7.png");
		fileTask(host.server.baseUrl() + "pic/7.png", file).execute();
		host.settle();
		// Exactly one loading report is expected, at the full length, between start and success.
		assertEquals(Arrays.asList("start " + png.length, "loading " + png.length, "success"), events);
		assertTrue(Arrays.equals(png, Files.readAllBytes(file.toPath())));
	}

	@Test
	public void fileDownloadFromStoppedServerFails() {
		String url = host.server.baseUrl() + "pic/7.png";
		host.server.stop();
		File file = new File(folder.getRoot(), "7.png");
		fileTask(url, file).execute();
		host.settle();
		// A stopped server gives failure alone: no start, no loading, and no file left behind.
		assertEquals(Arrays.asList("failure"), events);
		assertFalse(file.exists());
	}

	@Test
	public void zipDownloadFillsFolderBehindProgressDialog() throws Exception {
		byte[] png = bytes(host.server.baseUrl() + "pic/7.png");
		File dir = new File(folder.getRoot(), "skin");
		zipTask(host.server.baseUrl() + "pic/7.png", dir).execute();
		// The progress dialog is already showing right after execute, before host.settle() runs
		// the download.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		host.settle();
		assertEquals(Arrays.asList("completed true"), events);
		assertFalse(dialog.isShowing());
		// Both the dialog's maximum and its final progress equal the image length once done.
		assertEquals(png.length + " " + png.length, dialog.getMax() + " " + dialog.getProgress());
		assertTrue(Arrays.equals(png, Files.readAllBytes(new File(dir, "7.png").toPath())));
	}

	@Test
	public void cancellingZipDownloadStopsIt() {
		File dir = new File(folder.getRoot(), "skin");
		zipTask(host.server.baseUrl() + "pic/7.png", dir).execute();
		ShadowDialog.getLatestDialog().cancel();
		host.settle();
		// The toast text is compared exactly as written.
		assertEquals("已取消下载皮肤包", ShadowToast.getTextOfLatestToast());
		// Cancelling raises no callback at all, not even onZipDLCanceled, and no request ever
		// reaches the server.
		assertTrue(events.isEmpty());
		assertFalse(new File(dir, "7.png").exists());
		assertTrue(host.server.requests.isEmpty());
	}

	private FileDownloadTask fileTask(String url, File file) {
		FileDownloadTask task = new FileDownloadTask(url, file.getPath());
		// Each callback appends its name and argument, so an interrupted run would show as
		// "interrupted <bytes>".
		task.setOnDownloadCallbackListener(new FileDownloadTask.DownloadCallback() {
			@Override
			public void onStart(int length) {
				events.add("start " + length);
			}

			@Override
			public void onLoading(int current) {
				events.add("loading " + current);
			}

			@Override
			public void onInterrupted(int last) {
				events.add("interrupted " + last);
			}

			@Override
			public void onSuccess() {
				events.add("success");
			}

			@Override
			public void onFailure() {
				events.add("failure");
			}
		});
		return task;
	}

	private ZipDownloadTask zipTask(String url, File dir) {
		// A Robolectric activity that has been set up gives the task a context in which its
		// ProgressDialog can show.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ZipDownloadTask task = new ZipDownloadTask(activity, url, dir.getPath());
		task.setOnZipDLCallbackListener(new ZipDownloadTask.ZipDownloadCallback() {
			@Override
			public void onZipDLCompleted(Boolean isSuccess) {
				events.add("completed " + isSuccess);
			}

			@Override
			public void onZipDLCanceled() {
				events.add("canceled");
			}
		});
		return task;
	}

	private static byte[] bytes(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until read returns -1 at the end of the stream; the 4096-byte buffer is only a
			// chunk size.
			for (int n; (n = in.read(buf)) > 0; )
				out.write(buf, 0, n);
			return out.toByteArray();
		}
	}
}
