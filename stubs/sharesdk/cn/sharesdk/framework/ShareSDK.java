package cn.sharesdk.framework;

/**
 * A stand-in for ShareSDK, which no registry serves.
 * The platforms a share can go to; the same instances on every call.
 */
public class ShareSDK {
    private static Platform[] sPlatforms;

    public static synchronized Platform[] getPlatformList() {
        if (sPlatforms == null) {
            sPlatforms = new Platform[]{new Platform("Wechat"), new Platform("WechatMoments"),
                    new Platform("QQ"), new Platform("QZone"), new Platform("SinaWeibo")};
        }
        return sPlatforms.clone();
    }
}
