package cn.bingoogolapple.qrcode.core;

public abstract class QRCodeView extends android.widget.RelativeLayout {
}
