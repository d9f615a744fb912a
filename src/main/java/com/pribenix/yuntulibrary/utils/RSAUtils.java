/*
 * Encrypts bytes with an RSA public key given as Base64 text, and turns objects into JSON bytes
 * that can be fed to the encryptor.
 */
package com.pribenix.yuntulibrary.utils;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtils {
    public static final String TRANSFORMATION = "RSA/None/PKCS1Padding";
    private static final String RSA_KEY_ALGORITHM = "RSA";
    /**
     * The key is Base64-decoded and read as an X.509 SubjectPublicKeyInfo encoding. Any key,
     * padding or size error prints a trace and returns null, so callers must check for null. A
     * single doFinal means the input must fit one block: PKCS#1 padding uses 11 bytes, so a
     * 2048-bit key accepts at most 256 - 11 = 245 bytes.
     */
    public static byte[] encryptByPubKey(byte[] data,String pubKey){
        try {
            byte[] keyBytes = EncodeUtils.base64Decode(pubKey);
            X509EncodedKeySpec ks = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA_KEY_ALGORITHM);
            PublicKey publicKey = keyFactory.generatePublic(ks);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] finalData = cipher.doFinal(data);
            return finalData;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds a new Gson on each call with an adapter registered for the PoJoClass hierarchy, and
     * encodes the JSON in the platform default charset, which is UTF-8 on Android.
     */
    public static byte[] ObjectToByteArray(Object object){
        return new Gson().newBuilder().registerTypeHierarchyAdapter(PoJoClass.class, new SafeDeserializer<PoJoClass>(new Gson())).create().toJson(object).getBytes();
    }
}
