package br.com.bralatro.FileZillaFtp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * An FTP server on 127.0.0.1 for the tests, serving one folder to one user with write rights.
 */
final class LoopbackFtpServer implements AutoCloseable
{
	static final String USER = "tester";
	static final String PASSWORD = "secret";

	final File home;
	final int port;
	/** The commands the server received, in order. */
	final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
	/** A command whose next arrival closes its session instead of running (a lost connection), or null. */
	volatile String dropOn;
	private final FtpServer server;
	private final BaseUser user = new BaseUser();
	private final UserManager users;

	LoopbackFtpServer(File home) throws FtpException
	{
		this.home = home;
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the system pick a free port; the bound port is read back once the server has
		// started.
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		user.setName(USER);
		user.setPassword(PASSWORD);
		user.setHomeDirectory(home.getAbsolutePath());
		// Write permission lets the tests create, rename and delete under home.
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		users = factory.getUserManager();
		users.save(user);
		Map<String, Ftplet> ftplets = new HashMap<>();
		ftplets.put("watch", new DefaultFtplet()
		{
			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws FtpException, IOException
			{
				// Runs on the server's session threads while tests read the list, hence the
				// synchronized list.
				commands.add(request.getCommand());
				if (request.getCommand().equals(dropOn))
				{
					// Cleared first so that only the next arrival of that command drops the
					// session; later arrivals run normally.
					dropOn = null;
					return FtpletResult.DISCONNECT;
				}
				return FtpletResult.DEFAULT;
			}
		});
		factory.setFtplets(ftplets);
		server = factory.createServer();
		server.start();
		// Read after start, when the listener holds the port actually bound.
		port = factory.getListener("default").getPort();
	}

	/** Saves the user again with at most maxLogins sessions and bytesPerSecond each way (0: no limit). */
	void limit(int maxLogins, int bytesPerSecond) throws FtpException
	{
		// The whole authority list is replaced, so WritePermission is given again to keep writes
		// allowed.
		user.setAuthorities(Arrays.<Authority>asList(new WritePermission(), new ConcurrentLoginPermission(maxLogins, maxLogins),
			new TransferRatePermission(bytesPerSecond, bytesPerSecond)));
		// Saved again so that the user manager holds the new rights.
		users.save(user);
	}

	@Override
	public void close()
	{
		server.stop();
	}
}
