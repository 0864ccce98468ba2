package cn.bingoogolapple.qrcode.zxing;

public class ZXingView extends cn.bingoogolapple.qrcode.core.QRCodeView {
}
