// Stand-in for rxstore's converter-gson (not served): writes a store's data to its file as JSON and reads it back.
package au.com.gridstone.rxstore.converters;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

public class GsonConverter {

  private final Gson gson = new Gson();

  /** The data in the file, or null when the file is missing or empty. */
  public synchronized <T> T read(File file, Type type) {
    if (!file.exists()) {
      return null;
    }
    try (Reader reader = new FileReader(file)) {
      return gson.fromJson(reader, type);
    } catch (IOException e) {
      throw new RuntimeException("Unable to read " + file, e);
    }
  }

  public synchronized void write(Object data, Type type, File file) {
    File parent = file.getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    try (Writer writer = new FileWriter(file)) {
      gson.toJson(data, type, writer);
    } catch (IOException e) {
      throw new RuntimeException("Unable to write " + file, e);
    }
  }

  public synchronized void delete(File file) {
    file.delete();
  }
}
