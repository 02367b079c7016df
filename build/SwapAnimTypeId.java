/*
 * Rewrites an .ap_ archive in place so that resource type ids 1 and 2 trade places in every
 * package of resources.arsc. main reads every entry into memory, has swap patch the resources.arsc
 * bytes, and writes all entries back in their old order. swap walks the table's top-level chunks
 * and hands each package chunk to swapInPackage. swapInPackage checks the first two type names,
 * swaps their string offsets and flips the id byte of every typeSpec and type chunk. All edits
 * overwrite bytes of equal size in one array, so no length or offset in the table moves.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step run after aapt: aapt v1 keeps type id 1 for attr, while the app's R$anim holds
 * 0x7f01.... The anims are built as type 2 (res/values/public.xml); this swaps the type ids of anim
 * and attr in the resources.arsc of the given .ap_ file: their two names in the package's type
 * string pool, and the ids of their typeSpec and type chunks.
 */
public class SwapAnimTypeId {
    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    private static final int RES_TABLE_TYPE_TYPE = 0x0201;
    private static final int RES_TABLE_TYPE_SPEC_TYPE = 0x0202;
    private static final int UTF8_FLAG = 0x100;

    public static void main(String[] args) throws IOException {
        // The single argument is the archive, which is both read and overwritten.
        Path apk = Paths.get(args[0]);
        // LinkedHashMap keeps the entries in archive order, so the rewritten archive lists them as
        // before.
        Map<ZipEntry, byte[]> entries = new LinkedHashMap<>();
        try (InputStream file = Files.newInputStream(apk); ZipInputStream in = new ZipInputStream(file)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.put(entry, in.readAllBytes());
            }
        }
        // Every entry is already in memory here; opening the output stream truncates the file, so
        // all reading has to finish first.
        try (OutputStream file = Files.newOutputStream(apk); ZipOutputStream out = new ZipOutputStream(file)) {
            for (Map.Entry<ZipEntry, byte[]> e : entries.entrySet()) {
                byte[] data = e.getValue();
                if (e.getKey().getName().equals("resources.arsc")) {
                    // wrap shares the array, so swap's edits land in data; the arsc format is
                    // little-endian.
                    swap(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                }
                // The new entry copies only the name and method: times, comments and extra fields
                // are dropped, and deflated sizes are computed again on write.
                ZipEntry entry = new ZipEntry(e.getKey().getName());
                entry.setMethod(e.getKey().getMethod());
                // A STORED entry needs its size, compressed size and CRC before putNextEntry; both
                // sizes equal the data length since nothing is compressed.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setSize(data.length);
                    entry.setCompressedSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    private static void swap(ByteBuffer b) {
        // The first chunk starts after the table header, whose size is the unsigned short at
        // offset 2; each chunk's total size at offset 4 leads to the next.
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) == RES_TABLE_PACKAGE_TYPE) {
                swapInPackage(b, pos);
            }
        }
    }

    private static void swapInPackage(ByteBuffer b, int pkg) {
        // Package header: chunk header (8), id (4), name (128 UTF-16 units), then typeStrings.
        int pool = pkg + b.getInt(pkg + 8 + 4 + 256);
        // In the string pool header the flags sit at 16, stringsStart at 20, and the offset array
        // follows the header.
        boolean utf8 = (b.getInt(pool + 16) & UTF8_FLAG) != 0;
        int strings = pool + b.getInt(pool + 20);
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        // Entries 0 and 1 of the offset array name type ids 1 and 2, each relative to the start of
        // the string data.
        int first = b.getInt(offsets);
        int second = b.getInt(offsets + 4);
        // Any other layout is refused, so a second run fails here instead of swapping the names
        // back, because entry 0 then reads anim.
        if (!name(b, strings + first, utf8).equals("attr") || !name(b, strings + second, utf8).equals("anim")) {
            throw new IllegalStateException("type 1 is not attr or type 2 is not anim");
        }
        // Swapping the two offsets swaps the names without moving any string bytes.
        b.putInt(offsets, second);
        b.putInt(offsets + 4, first);
        int end = pkg + b.getInt(pkg + 4);
        // Child chunks start after the package header, whose size is at offset 2, and end at the
        // package's total size.
        for (int pos = pkg + (b.getShort(pkg + 2) & 0xffff); pos < end; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff;
            if (type == RES_TABLE_TYPE_TYPE || type == RES_TABLE_TYPE_SPEC_TYPE) {
                // In both typeSpec and type chunks the id byte comes right after the 8-byte chunk
                // header.
                byte id = b.get(pos + 8);
                if (id == 1 || id == 2) {
                    // 3 - id maps 1 to 2 and 2 to 1; every other id stays.
                    b.put(pos + 8, (byte) (3 - id));
                }
            }
        }
    }

    /**
     * A short pool string: its length fits in one unit (UTF-8: char and byte counts, one byte each).
     */
    private static String name(ByteBuffer b, int at, boolean utf8) {
        if (utf8) {
            // The count at at + 1 is the byte count; the char count at at is skipped, and the
            // bytes start at at + 2.
            byte[] bytes = new byte[b.get(at + 1)];
            b.get(at + 2, bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }
        // UTF-16: the unit count is the short at at, followed by the units, read little-endian
        // through the buffer's order.
        char[] chars = new char[b.getShort(at)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = b.getChar(at + 2 + 2 * i);
        }
        return new String(chars);
    }
}
