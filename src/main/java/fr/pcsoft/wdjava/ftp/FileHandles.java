/*
 * Keeps a table of open remote server connections, addressed by integer index, and runs each
 * remote operation on the connection that an index names. connect opens a FileHandle and registers
 * it. Later calls look it up through getHandle, which throws for an unknown or closed index, and
 * disconnect closes it and frees its slot. On failure each operation builds a localized message
 * from TEXTS, adds either a timeout note or the server's last reply through appendDetail, and
 * throws FileOperationException. The shared table is only touched under the class lock, in
 * registerHandle, getHandle and releaseHandle.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.CallbackValue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Gère les connexions ouvertes, repérées par leur indice, et les opérations sur le serveur distant.
 */
public final class FileHandles
{
  /**
   * Message keys and fragments, picked by position throughout the class; each one is rebuilt when
   * the class loads by passing the literal through toChars and then unmask.
   */
  static final String[] TEXTS = {unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")), unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")), unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")),
      unmask(toChars("")), unmask(toChars("")),
      unmask(toChars("")), unmask(toChars(""))};
  /**
   * Slots are indexed by the value connect returns. The array is created on the first
   * registration, and a released slot is set to null rather than reused.
   */
  static FileHandle[] handles = null;
  /**
   * Holds the highest index handed out so far; starting at -1 makes the first connection index 0.
   * It only grows, so an index is never given to a second connection.
   */
  private static int lastIndex = -1;
  private static FileEntry currentEntry = null;

  // Etat d'une opération : 1 = réussie, 0 = échec, 2 = délai dépassé.

  public static final boolean deleteFile(int index, String path) throws FileOperationException {
    boolean result = false;
    FileHandle handle = getHandle(index);
    if (handle != null) {
      // Starting at the timeout state lets the empty SocketTimeoutException catch leave it there.
      // That catch must come before IOException, which is its superclass.
      int status = 2;
      try {
        handle.deleteFile(path);
        status = 1;
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[1], path);
        String reply = handle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      result = true;
    }
    return result;
  }

  /**
   * Returns how many entries listEntries yields for path and mask. A non-empty callback name is
   * resolved with WDCallback.find and passed on together with pointer.
   */
  public static final int listDirectory(int index, String path, CallbackValue callbackValue, int mask, WDObjet pointer) throws FileOperationException {
    WDCallback callback = null;
    int result = 0;
    FileHandle handle = getHandle(index);
    if (handle != null) {
      int status;
      try {
        String callbackName = null;
        if (callbackValue != null) {
          callbackName = callbackValue.toString();
        }
        if (callbackName != null && !callbackName.equals("")) {
          callback = WDCallback.find(callbackName, -1);
        }
        // Success returns straight from inside the try, so only caught failures reach the message
        // code below, which uses TEXTS[8] with the path.
        return handle.listEntries(path, mask, callback, pointer).size();
      } catch (SocketTimeoutException socketexception) {
        status = 2;
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      String message = Messages.getMessage(TEXTS[8], path);
      String reply = handle.getLastMessage();
      message = appendDetail(message, reply, status == 2);
      throw new FileOperationException(message);
    }
    return result;
  }

  private static synchronized int registerHandle(FileHandle filehandle) {
    if (handles == null) {
      handles = new FileHandle[10];
    }
    // Grows by ten slots when the next index reaches the end. For example, the eleventh connection
    // gets index 10, which equals the length 10, so the table becomes 20 slots with the old ten
    // copied in.
    if (++lastIndex >= handles.length) {
      FileHandle[] grown = new FileHandle[handles.length + 10];
      System.arraycopy(handles, 0, grown, 0, handles.length);
      handles = grown;
    }
    handles[lastIndex] = filehandle;
    return lastIndex;
  }

  /**
   * Opens a new handle in passive or active mode with the given timeout. A false return from open
   * counts as a failure, not a timeout, and the error message names server, port and user.
   */
  public static int connect(String server, String user, String password, int port, boolean passive, int timeout) throws FileOperationException {
    FileHandle filehandle = new FileHandle(passive, timeout);
    int status = 2;
    try {
      if (filehandle.open(server, user, password, port)) {
        status = 1;
      } else {
        status = 0;
      }
    } catch (SocketTimeoutException socketexception) {
    } catch (IOException | FileAccessException exception) {
      status = 0;
    }
    if (status != 1) {
      String message = Messages.getMessage(TEXTS[16], server, String.valueOf(port), user);
      String reply = filehandle.getLastMessage();
      message = appendDetail(message, reply, status == 2);
      throw new FileOperationException(message);
    }
    // Registration comes after the failure check, so a handle that did not open never takes up a
    // slot.
    return registerHandle(filehandle);
  }

  // Ajoute au message soit le délai dépassé, soit la dernière réponse reçue.
  private static String appendDetail(String message, String reply, boolean timeout) {
    // A timeout takes precedence over any reply. With no timeout and a null or empty reply, the
    // message comes back unchanged. TEXTS[12] goes between the base message and the detail.
    if (timeout) {
      message = message + TEXTS[12] + Messages.getMessage(TEXTS[11]);
    } else if (reply != null && !reply.equals("")) {
      message = message + TEXTS[12] + Messages.getMessage(TEXTS[10], reply);
    }
    return message;
  }

  /**
   * Replaces the shared current entry while holding the class lock.
   */
  static final synchronized void setCurrentEntry(FileEntry fileentry) {
    currentEntry = fileentry;
  }

  /**
   * The message names the connection through getDescription. If close fails, the exception is
   * thrown before releaseHandle runs, so the handle stays registered under its index.
   */
  public static final boolean disconnect(int index) throws FileOperationException {
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      int status = 2;
      try {
        filehandle.close();
        status = 1;
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[14], filehandle.getDescription());
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      releaseHandle(index);
      result = true;
    }
    return result;
  }

  public static final boolean sendCommand(int index, String command, WDObjet answer) throws FileOperationException {
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      String arguments = null;
      int status = 2;
      try {
        // La commande est séparée de ses arguments par le premier espace.
        int space = command.indexOf(" ");
        if (space != -1) {
          // A trailing space leaves arguments null. For "NOOP ", space is 4 and the length is 5,
          // so 5 < 5 fails and only "NOOP" is sent. "CWD docs" gives the command "CWD" and the
          // arguments "docs".
          if (space + 1 < command.length()) {
            arguments = command.substring(space + 1, command.length());
          }
          command = command.substring(0, space);
        }
        filehandle.sendCommand(-1, command, arguments);
        // Last statuses 1 to 3 count as success. Any other value is a failure with status 0, so
        // the reply is appended to the error rather than a timeout note.
        if (filehandle.getLastStatus() > 0 && filehandle.getLastStatus() <= 3) {
          status = 1;
        } else {
          status = 0;
        }
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[19]);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      // answer receives the server's last reply only on success, because every failure has already
      // thrown.
      answer.setValeur(filehandle.getLastMessage());
      if (status == 1) {
        result = true;
      }
    }
    return result;
  }

  /**
   * The error message names both the old and the new name.
   */
  public static final boolean renameFile(int index, String oldName, String newName) throws FileOperationException {
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      int status = 2;
      try {
        filehandle.rename(oldName, newName);
        status = 1;
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[2], oldName, newName);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      result = true;
    }
    return result;
  }

  /**
   * Copies a remote file, or a whole remote directory, to the local destination. mode is passed to
   * initProgress.
   */
  public static final boolean download(int index, String source, String destination, CallbackValue callbackValue, int mode) throws FileOperationException {
    WDCallback callback = null;
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      FileEntry fileentry = null;
      int status;
      try {
        try {
          // Lookup errors are swallowed, so a failed lookup and a missing entry both lead to the
          // same not-found error: TEXTS[8] plus the last reply, never a timeout note.
          fileentry = filehandle.getEntry(source);
        } catch (Exception exception) {
        }
        if (fileentry == null) {
          String message = Messages.getMessage(TEXTS[8], source);
          String reply = filehandle.getLastMessage();
          message = appendDetail(message, reply, false);
          throw new FileOperationException(message);
        }
        String callbackName;
        if (callbackValue != null) {
          callbackName = callbackValue.toString();
        } else {
          callbackName = null;
        }
        if (callbackName != null && callbackName.length() > 0) {
          callback = WDCallback.find(callbackName, -1);
        }
        int transferResult;
        if (fileentry.isDirectory()) {
          long totalSize = 0L;
          // The recursive size is computed only when the callback declares parameters. Otherwise
          // progress starts with a total of 0.
          if (callback != null && callback.getParameterCount() > 0) {
            totalSize = filehandle.computeSize(fileentry);
          }
          filehandle.initProgress(mode, totalSize);
          // The directory is recreated under destination with its remote name. Its contents,
          // listed with mask 3, are then downloaded into it.
          String localDirectory = FileUtils.addSeparator(destination) + fileentry.getName();
          FileUtils.createDirectories(localDirectory);
          transferResult = filehandle.downloadEntries(filehandle.listEntries(fileentry.getPath(), 3, null, null), localDirectory, callback);
        } else {
          filehandle.initProgress(mode, fileentry.getSize());
          transferResult = filehandle.downloadEntry(fileentry, destination, callback);
        }
        // Transfer codes: 1 raises the TEXTS[9] error, 2 raises TEXTS[7] naming destination, and
        // any other value means success.
        switch (transferResult) {
          case 1:
            throw new FileOperationException(Messages.getMessage(TEXTS[9]));
          case 2:
            throw new FileOperationException(Messages.getMessage(TEXTS[7], destination));
          default:
            status = 1;
            break;
        }
      } catch (SocketTimeoutException socketexception) {
        status = 2;
      } catch (FileException fileexception) {
        status = 0;
      } catch (IOException ioexception) {
        status = 0;
      } catch (FileAccessException fileaccessexception) {
        status = 0;
      }
      if (status != 1) {
        // TEXTS[6] with the source is the general transfer failure message, followed by the
        // timeout note or the last reply.
        String message = Messages.getMessage(TEXTS[6], source);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      if (status == 1) {
        result = true;
      }
    }
    return result;
  }

  /**
   * Sends a local file, or a whole local directory, to destination on the server. mode is passed
   * to initProgress.
   */
  public static final boolean upload(int index, String source, String destination, CallbackValue callbackValue, int mode) throws FileOperationException {
    boolean result;
    FileHandle filehandle = getHandle(index);
    if (filehandle == null) {
      result = false;
    } else {
      int status = 2;
      try {
        File file = FileUtils.toFile(source);
        // A missing or unreadable local source fails before any progress setup or transfer.
        if (!file.exists() || !file.canRead()) {
          throw new FileOperationException(Messages.getMessage(TEXTS[8], source));
        }
        String callbackName = null;
        if (callbackValue != null) {
          callbackName = callbackValue.toString();
        }
        WDCallback callback = null;
        if (callbackName != null && callbackName.length() > 0) {
          callback = WDCallback.find(callbackName, -1);
        }
        int transferResult;
        if (file.isDirectory()) {
          long totalSize = 0L;
          if (callback != null && callback.getParameterCount() > 0) {
            // A failed size computation is logged, and progress falls back to a total of 0 instead
            // of stopping the upload.
            try {
              totalSize = FileUtils.getTotalSize(file.getPath());
            } catch (FileException fileexception) {
              DebugLog.logError(TEXTS[18] + "", fileexception);
              totalSize = 0L;
            }
          }
          filehandle.initProgress(mode, totalSize);
          String remoteDirectory = FileHandle.toDirectoryPath(destination) + "" + file.getName();
          // Errors while creating the remote directory are ignored, so the upload of its files is
          // still attempted.
          try {
            filehandle.createDirectory(remoteDirectory);
          } catch (Exception exception) {
          }
          // Only the entries returned by listFiles for this local directory are handed to
          // uploadFiles.
          transferResult = filehandle.uploadFiles(file.listFiles(), remoteDirectory, callback);
        } else {
          filehandle.initProgress(mode, file.length());
          if (destination.equals("") || destination.equals("")) {
            destination = destination + file.getName();
          } else {
            FileEntry descripteur = null;
            // Lookup errors are ignored. In that case destination is used as given, as the target
            // file name.
            try {
              descripteur = filehandle.getEntry(destination);
            } catch (Exception exception) {
            }
            // Une destination qui est un répertoire reçoit le nom du fichier local.
            if (descripteur != null && descripteur.isDirectory()) {
              destination = FileUtils.addSeparator(destination) + file.getName();
            }
          }
          transferResult = filehandle.uploadFile(file, destination, callback);
        }
        // Only code 1 is a failure here; any other code counts as success.
        switch (transferResult) {
          case 1:
            throw new FileOperationException(Messages.getMessage(TEXTS[9]));
          default:
            status = 1;
            break;
        }
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException ioexception) {
        status = 0;
      } catch (FileAccessException fileaccessexception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[6], source);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      result = status == 1;
    }
    return result;
  }

  /**
   * Tries to close each registered handle, logs a failure and moves on to the next. Slots are left
   * in place and not released.
   */
  static void closeAll() {
    if (handles != null) {
      for (int i = 0; i < handles.length; i++) {
        FileHandle filehandle = handles[i];
        if (filehandle != null) {
          try {
            filehandle.close();
          } catch (Exception exception) {
            DebugLog.logError(TEXTS[17], exception);
          }
        }
      }
    }
  }

  /**
   * The error message names the path; a timeout or the last reply is appended as in the other
   * operations.
   */
  public static final boolean createDirectory(int index, String path) throws FileOperationException {
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      int status = 2;
      try {
        filehandle.createDirectory(path);
        status = 1;
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[20], path);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      result = true;
    }
    return result;
  }

  /**
   * Same pattern as createDirectory, with TEXTS[22] as the failure message.
   */
  public static final boolean removeDirectory(int index, String path) throws FileOperationException {
    boolean result = false;
    FileHandle filehandle = getHandle(index);
    if (filehandle != null) {
      int status = 2;
      try {
        filehandle.removeDirectory(path);
        status = 1;
      } catch (SocketTimeoutException socketexception) {
      } catch (IOException | FileAccessException exception) {
        status = 0;
      }
      if (status != 1) {
        String message = Messages.getMessage(TEXTS[22], path);
        String reply = filehandle.getLastMessage();
        message = appendDetail(message, reply, status == 2);
        throw new FileOperationException(message);
      }
      result = true;
    }
    return result;
  }

  // Lève une exception si l'indice ne désigne pas une connexion ouverte.
  private static final synchronized FileHandle getHandle(int index) throws FileOperationException {
    if (handles != null && index >= 0 && index < handles.length) {
      FileHandle filehandle = handles[index];
      // A released slot is null, and a handle whose isOpen is false is rejected just like an
      // out-of-range index.
      if (filehandle != null && filehandle.isOpen()) {
        return filehandle;
      }
    }
    throw new FileOperationException(Messages.getMessage(TEXTS[5]));
  }

  /**
   * Calls release on the handle and clears the slot. The index is never handed out again, because
   * lastIndex never goes back.
   */
  private static final synchronized void releaseHandle(int index) {
    if (handles != null && index >= 0 && index < handles.length) {
      FileHandle filehandle = handles[index];
      if (filehandle != null) {
        filehandle.release();
        handles[index] = null;
      }
    }
  }

  static {
    // Registers a ProjectEventListener with the project instance when the class first loads,
    // before any connection can be made.
    WDProjet.getInstance().ajouterEcouteurProjet(new ProjectEventListener());
  }

  /**
   * Rebuilds a text position by position: each char is XORed with one of five keys chosen by its
   * index modulo 5. The result is interned, so equal texts share one instance.
   */
  private static String unmask(char[] chars) {
    int length = chars.length;
    for (int i = 0; length > i; i++) {
      char current = chars[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 75;
          break;
        case 1:
          key = 44;
          break;
        case 2:
          key = 96;
          break;
        case 3:
          key = 102;
          break;
        default:
          key = 100;
          break;
      }
      chars[i] = (char) (key ^ current);
    }
    return new String(chars).intern();
  }

  /**
   * Converts the literal to a char array. A one-char array gets an extra XOR with 0x64 before
   * unmask applies its own key.
   */
  private static char[] toChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x64;
    }
    return chars;
  }
}
