/*
 * Converts between bytes and values according to mode. Mode 0 passes byte arrays through unchanged
 * in both directions. Any other mode cannot encode, and decodes the first three bytes as ASCII
 * decimal digits into an Integer.
 */
package billing;

import transport.BytesCodec;
import transport.Charsets;

import base.Preconditions;

import java.io.Serializable;

public final class StatusCodeConverter implements BytesCodec {
    public int mode;

    public StatusCodeConverter() {
        this(0);
    }

    @Override // transport.BytesCodec
    public byte[] toBytes(Serializable serializable) {
        switch (this.mode) {
            case 0:
                return (byte[]) serializable;
            default:
                Integer code = (Integer) serializable;
                throw new UnsupportedOperationException();
        }
    }

    @Override // transport.BytesCodec
    public Object fromBytes(byte[] bytes) {
        switch (this.mode) {
            case 0:
                return bytes;
            default:
                // Parses a three-digit decimal status code.
                int value = 0;
                // Input shorter than three bytes throws a NumberFormatException that includes the
                // text decoded with Charsets.DEFAULT.
                if (bytes.length < 3) {
                    throw new NumberFormatException("Malformed status code ".concat(new String(bytes, Charsets.DEFAULT)));
                }
                int multiplier = 100;
                // Digits are weighted 100, 10 and 1, and bytes after the third are ignored. For
                // example, "404" gives (52-48)*100 + (48-48)*10 + (52-48) = 404.
                for (int i = 0; i < 3; i++) {
                    int digit = bytes[i] - 48;
                    value += digit * multiplier;
                    multiplier /= 10;
                }
                return Integer.valueOf(value);
        }
    }

    public StatusCodeConverter(int mode) {
        this.mode = mode;
    }

    /**
     * mode becomes targetId once generatorId is shown to fit in the low bit and targetId's low bit
     * equals generatorId. For example, (1, 3) passes because 3 & 1 == 1, and sets mode to 3.
     */
    public StatusCodeConverter(int generatorId, int targetId) {
        Preconditions.checkArgument((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        Preconditions.checkArgument((targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
        this.mode = targetId;
    }
}
