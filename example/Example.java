/*
 * Command-line demo that prints the MD5 and SHA-256 hex digests of TEXT, AES-encrypts TEXT with
 * KEY to hex, then decrypts that hex with the same key.
 */
import com.syrorix.commons.encrypt.digest.MessageDigestUtils;
import com.syrorix.commons.encrypt.digest.ReverseDigestUtils;

// 用法: java -cp target/classes example/Example.java TEXT KEY
public class Example {
    public static void main(String[] args) {
        // Both arguments are required, because fewer than two makes the array index throw
        // ArrayIndexOutOfBoundsException.
        String text = args[0];
        String key = args[1];
        System.out.println("MD5:     " + MessageDigestUtils.md5Hex(text));
        System.out.println("SHA-256: " + MessageDigestUtils.sha256Hex(text));
        String hex = ReverseDigestUtils.aesEncryptHex(key, text);
        System.out.println("AES:     " + hex);
        System.out.println("Decrypt: " + ReverseDigestUtils.aesDecryptHex(key, hex));
    }
}
