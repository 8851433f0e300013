-- Analysis android_ftp_client, revision 4: one CREATE statement per data file, read by the HF layer
-- (hCreationSiInexistant creates the missing ones; a file's items are its columns, in this order).
-- database: Android FTP Client.db
CREATE TABLE IF NOT EXISTS Configuration (ConfigurationID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT(255), ServerName TEXT(255), Port INTEGER, Timeout INTEGER, Authentication BOOLEAN, User TEXT(255), Password TEXT(255), Passive BOOLEAN, Directory TEXT(255), LocalDirectory TEXT(255));
