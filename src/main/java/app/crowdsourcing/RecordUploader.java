/*
 * Turns a local record file of hex-encoded, AES-GCM-encrypted lines into an encrypted zip in an
 * upload folder, then asks the uploader to send it. A broadcast receiver watches connectivity
 * changes and, on a connected Wi-Fi network, posts message 0 to a handler, which runs uploadRecord
 * on the looper given to the constructor. uploadRecord is throttled by a shared upload timestamp
 * in UploadConfig and needs the upload folder to be empty before it builds a new zip. The record
 * file is deleted only after a zip has been written, and stop unregisters the receiver when one is
 * set.
 */
package app.crowdsourcing;

import errorlog.LogUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.e_2;

import com.google.android.gms.measurement.internal.p_2;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import appcontext.GlobalContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import hex.HexUtils;

import device.DeviceInfo;
import device.ReportCache;

import lifecycle.Stoppable;

import logging.ReportLog;

import aesgcm.AesGcm;

import random.RandomUtil;

/**
 * Owns one record file, named crowdsourcing_record, and one Uploader, both rooted at the childPath
 * given to the constructor.
 */
public final class RecordUploader implements Stoppable {
    public static int sequence;
    /**
     * Reset to 0 once a written zip lets the record file be deleted.
     */
    public int recordCount;
    public byte[] cachedBytes;
    /**
     * Stays null until assigned; stop only unregisters it when it is set.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Bound to the looper passed in, so the upload work runs on that thread and not on the
     * broadcast thread.
     */
    public final UploadHandler handler;
    public final Uploader uploader;
    /**
     * Source of the plaintext JSON lines; each line holds one hex-encoded AES-GCM blob.
     */
    public final File recordFile;

    /**
     * Handles only what == 0, which is the Wi-Fi-connected signal the receiver posts; any other
     * code is just logged.
     */
    public class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                RecordUploader recordUploader = RecordUploader.this;
                Objects.requireNonNull(recordUploader);
                ReportLog.debug("Recorder", "wifi connected, try upload");
                recordUploader.uploadRecord();
            } else {
                ReportLog.error("Recorder", "unknown msg:" + message.what);
            }
        }
    }

    /**
     * The constructor is private, so only the enclosing class can create and register an instance.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        private NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The raw intent is read through SafeIntent to get the action and the networkInfo
            // parcelable.
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            if (action == null) {
                ReportLog.error("Recorder", "get null action");
            } else if (!action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                ReportLog.error("Recorder", "receive unknown action,action:" + action);
            } else {
                ReportLog.debug("Recorder", "onReceive action=" + action);
                NetworkInfo networkInfo = (NetworkInfo) safeIntent.getParcelableExtra("networkInfo");
                if (networkInfo == null) {
                    ReportLog.error("Recorder", "no EXTRA_NETWORK_INFO");
                    return;
                }
                // Type 1 is ConnectivityManager.TYPE_WIFI, so connected mobile or other networks
                // never trigger an upload.
                if (networkInfo.isConnected() && networkInfo.getType() == 1) {
                    // The upload is posted to the handler rather than run here, which keeps file
                    // and crypto work off onReceive.
                    RecordUploader.this.handler.obtainMessage(0).sendToTarget();
                }
            }
        }
    }

    public RecordUploader(Looper recordLooper, String childPath) {
        this.handler = new UploadHandler(recordLooper);
        this.uploader = new Uploader(childPath);
        // Takes the path as given, without checking that the directory exists; uploadRecord checks
        // that the file exists.
        this.recordFile = new File(childPath + File.separator + "crowdsourcing_record");
    }

    /**
     * Order: check the file, check the throttle, prune the upload folder, flush pending uploads,
     * require an empty folder, build and encrypt the zip, upload again, then delete the record
     * file. Each failure logs and leaves the record file in place, except a corrupt line, which
     * deletes it.
     */
    public final void uploadRecord() {
        String message;
        if (!this.recordFile.exists()) {
            message = "file not exists, not upload";
        } else {
            String canonicalPath;
            try {
                canonicalPath = this.recordFile.getCanonicalPath();
            } catch (IOException e) {
                ReportLog.error("Recorder", "get path failed");
                return;
            }
            Uploader uploader = this.uploader;
            Objects.requireNonNull(uploader);
            ReportLog.debug("Uploader", "packageName is " + ContextHolder.context.getPackageName());
            UploadConfig config = UploadConfig.ConfigHolder.instance;
            Objects.requireNonNull(config);
            long currentTimeMillis = System.currentTimeMillis();
            // The required gap is baseInterval shifted left by shiftBits, i.e. multiplied by
            // 2^shiftBits; for example base 1000 with shift 3 needs 8000 ms. abs() also treats a
            // clock moved backwards by at least that much as due.
            boolean uploadDue = Math.abs(currentTimeMillis - config.lastUploadTime) >= (config.baseInterval << config.shiftBits);
            if (uploadDue) {
                // The timestamp is stored as soon as an upload is due, before any work, so a
                // failed attempt still waits a full interval before the next one.
                config.lastUploadTime = currentTimeMillis;
                config.editor.putLong("UPLOAD_TIMESTAMP", currentTimeMillis).apply();
            }
            boolean uploaded = false;
            if (uploadDue) {
                ReportLog.debug("Uploader", "start upload");
                if (!uploader.dir.isDirectory()) {
                    ReportLog.error("Uploader", "not folder");
                } else {
                    File[] listFiles = uploader.dir.listFiles();
                    if (listFiles == null) {
                        ReportLog.error("Uploader", "upload folder not valid");
                    } else {
                        // Pruning pass: anything that is not a regular file is deleted, and so is
                        // any file whose last-modified time is at least 2592000000 ms away from
                        // now.
                        for (File file : listFiles) {
                            if (!file.isFile()) {
                                if (file.delete()) {
                                    ReportLog.error("Uploader", "delete invalid success");
                                } else {
                                    ReportLog.error("Uploader", "delete invalid failed");
                                }
                            } else {
                                long lastModified = file.lastModified();
                                long abs = Math.abs(System.currentTimeMillis() - lastModified);
                                UploadConfig currentConfig = UploadConfig.ConfigHolder.instance;
                                if (abs >= 2592000000L) {
                                    if (file.delete()) {
                                        ReportLog.debug("Uploader", "delete expired success");
                                    } else {
                                        ReportLog.error("Uploader", "delete expired failed");
                                    }
                                }
                            }
                        }
                    }
                    // The first uploadAll sends any zips left from earlier runs; the new zip is
                    // built only if this leaves the folder empty.
                    uploader.uploadAll();
                    ReportLog.debug("Uploader", "first upload end");
                    String[] names = uploader.dir.list();
                    if (names == null) {
                        ReportLog.error("Uploader", "upload folder not valid");
                    } else if (names.length != 0) {
                        ReportLog.error("Uploader", "upload folder not empty, can not compress");
                    } else {
                        String folderPath = null;
                        try {
                            folderPath = uploader.dir.getCanonicalPath();
                        } catch (IOException e) {
                            ReportLog.error("Uploader", "get path failed");
                        }
                        if (folderPath != null) {
                            String uuid = UUID.randomUUID().toString();
                            // Name pattern is product_version_uuid_timestamp.zip, with a
                            // yyyyMMddHHmmssSSS timestamp. The same UUID goes into the header's S1
                            // field, so the file name and its contents can be matched.
                            String zipPath = folderPath + File.separator + String.format(Locale.ENGLISH, "%s_%s_%s_%s.zip", new Object[]{Uploader.normalize(Build.PRODUCT), Uploader.normalize(DeviceInfo.getVersion()), uuid, new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date(System.currentTimeMillis()))});
                            String carriageReturn = String.valueOf('\r');
                            String lineFeed = String.valueOf('\n');
                            String product = Build.PRODUCT;
                            // Every character other than letters, digits, parentheses and dot
                            // becomes '-'; for example "my phone_1" becomes "my-phone-1".
                            String productName = product.replaceAll("[^a-zA-Z0-9().]", "-");
                            String productVersion = Uploader.normalize(DeviceInfo.getVersion());
                            String packageName = ContextHolder.context.getPackageName();
                            String osVersion = DeviceInfo.getOsVersion();
                            // An empty OS version from DeviceInfo falls back to
                            // Build.VERSION.RELEASE; if that is null too, the header gets an empty
                            // string.
                            if (TextUtils.isEmpty(osVersion)) {
                                osVersion = Build.VERSION.RELEASE;
                            }
                            String osVersionText = osVersion == null ? "" : osVersion;
                            String productInfo = Build.BRAND + " " + Build.MODEL;
                            StringBuilder header = new StringBuilder();
                            // JSON header line written as the first line of the zip entry; values
                            // are appended without escaping, and PVer is always empty.
                            header.append("{\"LogVersion\":\"002\",\"LogSubversion\":\"101\",\"ProductName\":\"");
                            header.append(productName);
                            header.append("\",");
                            header.append("\"ProductVersion\":\"");
                            header.append(productVersion);
                            header.append("\",");
                            header.append("\"hms\":\"true\",");
                            header.append("\"S1\":\"");
                            header.append(uuid);
                            header.append("\",");
                            header.append("\"VERSION\":\"");
                            header.append(ReportCache.get(GlobalContext.getContext().getPackageName(), 16384).version);
                            header.append("\",");
                            header.append("\"PVer\":\"");
                            header.append("\",");
                            header.append("\"package_name\":\"");
                            header.append(packageName);
                            header.append("\",");
                            header.append("\"Os_version\":\"");
                            header.append(osVersionText);
                            header.append("\",");
                            header.append("\"Product_info\":\"");
                            header.append(productInfo);
                            header.append("\"");
                            header.append("}");
                            // The header, plus carriage-return and line-feed strings, goes through
                            // e_2.a, and the result is UTF-8 encoded before it is written into the
                            // zip.
                            byte[] headerBytes = e_2.a(header, carriageReturn, lineFeed).getBytes(StandardCharsets.UTF_8);
                            File sourceFile = new File(canonicalPath);
                            File zipFile = new File(zipPath);
                            // A fresh random 16-byte IV per zip; it is written in the clear after
                            // the wrapped key so the reader can decrypt.
                            byte[] iv = RandomUtil.randomBytes(16);
                            // aesKey and keyBytes hold the same stored key. It decrypts each
                            // record line, encrypts the zip stream, and is wrapped with RSA for
                            // the receiver.
                            byte[] aesKey = HexUtils.fromHexString(UploadConfig.getKeyHex());
                            byte[] keyBytes = HexUtils.fromHexString(UploadConfig.getKeyHex());
                            String publicKeyText = UploadConfig.KeyLoader.load(UploadConfig.ConfigHolder.instance.publicKey);
                            RSAPublicKey publicKey = null;
                            byte[] decoded = null;
                            try {
                                // Flag 0 is Base64.DEFAULT; a decode failure leaves decoded null,
                                // so publicKey stays null and the key wrap below is skipped.
                                decoded = Base64.decode(publicKeyText, 0);
                            } catch (IllegalArgumentException e) {
                                p_2.b("EncryptUtil", "base64 decode IllegalArgumentException");
                            } catch (Exception e) {
                                p_2.b("EncryptUtil", c_2.a("base64 decode Exception").append(e.getMessage()).toString());
                            }
                            if (decoded != null) {
                                try {
                                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decoded);
                                    publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
                                } catch (GeneralSecurityException e) {
                                    LogUtil.logError(e, c_2.a("load Key Exception:"), "EncryptUtil");
                                }
                            }
                            byte[] encryptedKey = new byte[0];
                            // Keys with a modulus under 2048 bits are refused. Any failure here
                            // leaves encryptedKey as an empty array, which the length check below
                            // rejects.
                            if (publicKey != null && publicKey.getModulus().bitLength() >= 2048) {
                                try {
                                    Cipher rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                                    rsaCipher.init(1, publicKey);
                                    // Mode 1 is Cipher.ENCRYPT_MODE, with RSA-OAEP using SHA-256
                                    // and MGF1 padding.
                                    encryptedKey = rsaCipher.doFinal(keyBytes);
                                } catch (GeneralSecurityException e) {
                                    LogUtil.logError(e, c_2.a("RSA encrypt exception : "), "RSAEncrypt");
                                }
                            } else {
                                p_2.b("RSAEncrypt", "content or PublicKey is null , or length is too short");
                            }
                            boolean compressed = false;
                            // Only a wrapped key of exactly 384 bytes is accepted, because RSA
                            // output is as long as the modulus in bytes; that fixed size lets the
                            // reader split key, IV and data at known offsets.
                            if (encryptedKey == null || encryptedKey.length != 384) {
                                ReportLog.error("Uploader", "encrypt key get error");
                            } else if (aesKey.length == 0) {
                                ReportLog.error("Uploader", "store get aes key error");
                            } else {
                                Cipher cipher;
                                // GCM is set up only when the key has at least 16 bytes and the IV
                                // at least 12; otherwise cipher is null and no zip is written.
                                if (aesKey.length >= 16 && iv.length >= 12) {
                                    try {
                                        SecretKeySpec spec = new SecretKeySpec(aesKey, "AES");
                                        cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                        cipher.init(1, spec, AesGcm.createParameterSpec(iv));
                                    } catch (GeneralSecurityException e) {
                                        LogUtil.logError(e, c_2.a("GCM encrypt data error"), "CipherUtil");
                                        cipher = null;
                                    }
                                } else {
                                    p_2.b("CipherUtil", "gcm encrypt param is not right");
                                    cipher = null;
                                }
                                if (cipher == null) {
                                    ReportLog.error("Uploader", "get cipher failed");
                                } else {
                                    ReportLog.debug("Uploader", "get cipher success. file");
                                    boolean illegal;
                                    // out is the raw file stream, used for the cleartext prefix,
                                    // while zos writes through the CipherOutputStream.
                                    // Try-with-resources closes zos first, which finishes GCM and
                                    // appends its tag after the zip bytes.
                                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(sourceFile), StandardCharsets.UTF_8));
                                         FileOutputStream out = new FileOutputStream(zipFile);
                                         ZipOutputStream zos = new ZipOutputStream(new CipherOutputStream(out, cipher))) {
                                        // Written in the clear ahead of the encrypted zip: the RSA-wrapped key, then the IV.
                                        out.write(encryptedKey);
                                        out.write(iv);
                                        // One zip entry named after the record file holds the
                                        // header line followed by one decrypted record per line.
                                        zos.putNextEntry(new ZipEntry(sourceFile.getName()));
                                        zos.write(headerBytes);
                                        zos.write(StringUtils.getBytes(System.lineSeparator()));
                                        boolean legal = true;
                                        String readLine;
                                        while ((readLine = bufferedReader.readLine()) != null) {
                                            // Each record line is a hex-encoded AES-GCM blob under the stored key.
                                            byte[] encrypted = HexUtils.fromHexString(readLine);
                                            // An empty result from the hex decode marks the line
                                            // as unreadable and stops the loop, so the zip is not
                                            // counted as written.
                                            if (encrypted.length <= 0) {
                                                ReportLog.error("Uploader", "HexUtil.hexStr2ByteArray Exception");
                                                legal = false;
                                                break;
                                            }
                                            // A null or empty result means the GCM tag check
                                            // failed or the key does not match, which also stops
                                            // the loop.
                                            byte[] decrypted = AesGcm.decrypt(encrypted, aesKey);
                                            if (decrypted == null || decrypted.length == 0) {
                                                ReportLog.error("Uploader", "AesGcm.decrypt Exception");
                                                legal = false;
                                                break;
                                            }
                                            zos.write(decrypted, 0, decrypted.length);
                                            zos.write(StringUtils.getBytes(System.lineSeparator()));
                                        }
                                        // zos.finish() runs even after a bad line, but compressed
                                        // stays false, so the partial zip is deleted below.
                                        illegal = !legal;
                                        zos.finish();
                                        if (illegal) {
                                            ReportLog.error("Uploader", "compress error, key or file has been illegal changed!");
                                        } else {
                                            compressed = true;
                                            ReportLog.debug("Uploader", "compress success");
                                        }
                                    } catch (FileNotFoundException e) {
                                        ReportLog.error("Uploader", "compress FileNotFoundException");
                                        // An I/O failure is not treated as tampering, so the
                                        // record file is kept and tried again on a later trigger.
                                        illegal = false;
                                    } catch (IOException e) {
                                        ReportLog.error("Uploader", "compress IOException");
                                        illegal = false;
                                    }
                                    // Only a line that failed hex decoding or decryption deletes
                                    // the record file, since the same data would fail again.
                                    if (illegal) {
                                        sourceFile.delete();
                                    }
                                }
                            }
                            // When no zip was written, the partial file is removed, which keeps
                            // the upload folder empty for the next run.
                            if (compressed) {
                                uploaded = true;
                            } else {
                                ReportLog.error("Uploader", "compress file failed");
                                if (new File(zipPath).delete()) {
                                    ReportLog.debug("Uploader", "delete failed file success");
                                }
                            }
                        }
                    }
                    // The second uploadAll sends the zip just written; its outcome is not checked
                    // before the record file is deleted.
                    if (uploaded) {
                        uploader.uploadAll();
                    }
                }
            }
            // uploaded is true only when the zip was written, so the record file is not dropped
            // after a throttled or failed run.
            if (uploaded) {
                if (this.recordFile.delete()) {
                    ReportLog.debug("Recorder", "upload file success and delete file success");
                    this.recordCount = 0;
                } else {
                    ReportLog.error("Recorder", "upload file success but delete file failed");
                }
                return;
            }
            message = "not upload file";
        }
        ReportLog.debug("Recorder", message);
    }

    /**
     * Unregisters the receiver only when one is set; the uploader needs no teardown beyond a log
     * line.
     */
    @Override
    public void stop() {
        ReportLog.info("Recorder", "Stop");
        if (this.networkReceiver != null) {
            ContextHolder.context.unregisterReceiver(this.networkReceiver);
        }
        Uploader uploader = this.uploader;
        Objects.requireNonNull(uploader);
        ReportLog.info("Uploader", "Stop");
    }

}
