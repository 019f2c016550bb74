package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt database copied from the asset with the same name. onCreate and onUpgrade do
 * nothing, so the schema and rows come only from that file. Raising DATABASE_VERSION runs no
 * migration here.
 */
public class SamayagyanDatabaseHelper extends SQLiteOpenHelper {

    private static String DATABASE_NAME = "samayagyan";

    private static int DATABASE_VERSION = 3;

    /**
     * Static, and assigned only by the constructor. isDatabaseExists, copyDatabase, deleteDatabase
     * and openDatabase all need getInstance to have run first. Before that, they see the empty
     * string.
     */
    private static String databasePath = "";

    private SQLiteDatabase database;
    private final Context context;

    private static SamayagyanDatabaseHelper instance = null;
    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window

    private SamayagyanDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // The app-private file that copyDatabase writes and openDatabase reads.
        databasePath = context.getDatabasePath(DATABASE_NAME).toString();
        this.context = context;
    }

    public static SamayagyanDatabaseHelper getInstance(Context ctx) {

        // Use the application context so that an Activity's context is not leaked.
        if (instance == null) {
            instance = new SamayagyanDatabaseHelper(ctx.getApplicationContext());
        }
        return instance;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     */
    private void copyDatabase() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Path to the just created empty db
        String outFileName = databasePath;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        try {
            // read returns -1 at end of stream, which ends the loop. Each write copies only the
            // bytes actually read, so a short final block is not padded.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            // Close the streams, also when a read or write fails
            myOutput.close();
            myInput.close();
        }
    }

    public boolean isDatabaseExists() {
        File dbFile = new File(databasePath);
        Log.v("dbFile", dbFile + "   " + dbFile.exists());

        return dbFile.exists();
    }

    public void createDatabase() throws IOException {
        boolean dbExist = isDatabaseExists();

        // The asset is copied only when no file exists yet. An existing database file is never
        // overwritten here.
        if (!dbExist) {
            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are gonna be able to overwrite that
            // database with our database.
            this.getReadableDatabase().close();

            // By now the framework has created the file and its directory and closed its handle.
            // The stream then replaces the file's contents whole.
            try {
                copyDatabase();
                Log.e(TAG, "createDatabase database created");
            } catch (IOException e) {
                // A failed copy surfaces as an Error, which catch (Exception) blocks do not
                // intercept.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public void deleteDatabase() {
        File dbFile = new File(databasePath);
        try {
            // File.delete returns false rather than throwing when the file is absent.
            dbFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Left empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {

        // The handle from openDatabase is separate from the helper's own, so both are closed.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    // Opens database
    public boolean openDatabase() {
        // Opens the copied file directly by path, outside the helper's versioning.
        // CREATE_IF_NECESSARY makes an empty database if no copy exists yet.
        database = SQLiteDatabase.openDatabase(databasePath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        if (database != null) {
            return true;
        } else {
            return false;
        }
    }

}
