package cn.bingoogolapple.qrcode.zxing;

public class QRCodeDecoder {
}
