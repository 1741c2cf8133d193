// Stand-in for walletapi.Walletapi, the static entry points of the native wallet library (gomobile
// bindings that no registry serves). Does the same kinds of work on bitcoinj and Bouncy Castle, in
// encodings another party can check:
// - mnemonics: BIP39 (bitcoinj MnemonicCode), English (lang 0) or simplified Chinese (lang 1);
// - wallets: BIP32/BIP44 keys from the BIP39 seed with an empty passphrase (see HDWallet);
// - chatSign: ECDSA on secp256k1 over SHA-256(data), RFC 6979 nonce, low S, DER-encoded;
// - encPasswd: 32-byte key = PBKDF2-HMAC-SHA256(UTF-8 password, salt "walletapi-passwd", 10000 rounds);
//   checkPasswd expects the lowercase or uppercase hex of SHA-256(encPasswd(password));
// - seedDecKey: AES-256-GCM, data = 12-byte nonce || ciphertext || 16-byte tag, key = encPasswd(password);
// - generateDHSessionKey: ECDH on secp256k1, key = SHA-256(33-byte compressed shared point), as
//   libsecp256k1's default ECDH hash;
// - encryptWithDHKeyPair: 16-byte random IV || AES-256-CBC-PKCS7(data) under that key, the layout the
//   app's own decryptBytes reads.
package walletapi;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

public final class Walletapi {
    private Walletapi() {
    }

    // Words separated by single spaces; lang 0 = English, 1 = simplified Chinese; bitSize 128..256 in steps of 32.
    public static String newMnemonicString(long lang, long bitSize) throws Exception {
        if (bitSize < 128 || bitSize > 256 || bitSize % 32 != 0) {
            throw new IllegalArgumentException("bad entropy size: " + bitSize);
        }
        MnemonicCode code;
        if (lang == 0) {
            code = MnemonicCode.INSTANCE;
        } else if (lang == 1) {
            code = chinese();
        } else {
            throw new IllegalArgumentException("unsupported mnemonic language: " + lang);
        }
        byte[] entropy = new byte[(int) (bitSize / 8)];
        new SecureRandom().nextBytes(entropy);
        return String.join(" ", code.toMnemonic(entropy));
    }

    // Checks the words and checksum, then builds the wallet of m/44'/13107'/0'/0 for "BTY".
    public static HDWallet newWalletFromMnemonic_v2(String coinType, String mnemonic) throws Exception {
        if (!"BTY".equals(coinType)) {
            throw new IllegalArgumentException("unsupported coin type: " + coinType);
        }
        List<String> words = Arrays.asList(mnemonic.trim().split("\\s+"));
        // bitcoinj looks words up by binary search, which needs a sorted list such as the English one:
        // the checksum is checked on the English words of the same indexes.
        List<String> english = MnemonicCode.INSTANCE.getWordList();
        List<String> list = english.contains(words.get(0)) ? english : chinese().getWordList();
        List<String> asEnglish = new ArrayList<>();
        for (String word : words) {
            int i = list.indexOf(word);
            if (i < 0) {
                throw new IllegalArgumentException("not a mnemonic word: " + word);
            }
            asEnglish.add(english.get(i));
        }
        MnemonicCode.INSTANCE.check(asEnglish);
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(MnemonicCode.toSeed(words, ""));
        for (ChildNumber n : new ChildNumber[] {new ChildNumber(44, true), new ChildNumber(13107, true),
                new ChildNumber(0, true), new ChildNumber(0, false)}) {
            key = HDKeyDerivation.deriveChildKey(key, n);
        }
        return new HDWallet(key);
    }

    // DER-encoded ECDSA signature (low S) over SHA-256(data) with a 32-byte secp256k1 private key.
    public static byte[] chatSign(byte[] data, byte[] privKey) throws Exception {
        return ECKey.fromPrivate(privateKey(privKey)).sign(Sha256Hash.of(data)).encodeToDER();
    }

    // The account address of a public key: Base58Check(version 0, RIPEMD160(SHA-256(key))), as the chain node reads it.
    public static String pubToAddress_v2(String coinType, byte[] pub) {
        return org.bitcoinj.core.Base58.encodeChecked(0, org.bitcoinj.core.Utils.sha256hash160(pub));
    }

    // The 33-byte compressed secp256k1 public key of a 32-byte private key.
    public static byte[] privkeyToPub_v2(String coinType, byte[] privKey) {
        return ECKey.fromPrivate(privateKey(privKey)).getPubKey();
    }

    // A Chain33 raw transaction (hex) with its signature appended as field 3 {ty 1 = secp256k1, pubkey, chatSign(raw)}.
    public static String signRawTransaction(String raw, String privKey) throws Exception {
        byte[] tx = hexTobyte(raw), key = hexTobyte(privKey);
        java.io.ByteArrayOutputStream sig = new java.io.ByteArrayOutputStream(), out = new java.io.ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream s = com.google.protobuf.CodedOutputStream.newInstance(sig);
        s.writeInt32(1, 1);
        s.writeByteArray(2, ECKey.fromPrivate(privateKey(key)).getPubKey());
        s.writeByteArray(3, chatSign(tx, key));
        s.flush();
        com.google.protobuf.CodedOutputStream o = com.google.protobuf.CodedOutputStream.newInstance(out);
        o.writeRawBytes(tx);
        o.writeByteArray(3, sig.toByteArray());
        o.flush();
        return Hex.toHexString(out.toByteArray());
    }

    // 32-byte key derived from the password (see the top of this file).
    public static byte[] encPasswd(String password) throws Exception {
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
        gen.init(password.getBytes(StandardCharsets.UTF_8), "walletapi-passwd".getBytes(StandardCharsets.US_ASCII), 10000);
        return ((KeyParameter) gen.generateDerivedParameters(256)).getKey();
    }

    // True when hash is the hex of SHA-256(encPasswd(password)).
    public static boolean checkPasswd(String password, String hash) throws Exception {
        if (hash == null) {
            return false;
        }
        return MessageDigest.isEqual(Sha256Hash.hash(encPasswd(password)), Hex.decode(hash));
    }

    // Decrypts nonce || ciphertext || tag (AES-256-GCM) with the key from encPasswd; fails on a wrong key.
    public static byte[] seedDecKey(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    // Hex (either case, optional 0x) to bytes.
    public static byte[] hexTobyte(String hex) throws Exception {
        return Hex.decode(hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex);
    }

    // UTF-8 bytes to a string.
    public static String byteTostring(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    // 32-byte ECDH key from a hex private key and a hex SEC public key (33 or 65 bytes).
    public static byte[] generateDHSessionKey(String privKey, String pubKey) throws Exception {
        ECPoint peer = ECKey.fromPublicOnly(hexTobyte(pubKey)).getPubKeyPoint();
        ECPoint shared = peer.multiply(privateKey(hexTobyte(privKey))).normalize();
        if (shared.isInfinity()) {
            throw new IllegalArgumentException("bad public key");
        }
        return Sha256Hash.hash(shared.getEncoded(true));
    }

    // IV || AES-256-CBC-PKCS7(data) under generateDHSessionKey(privKey, pubKey).
    public static byte[] encryptWithDHKeyPair(String privKey, String pubKey, byte[] data) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(generateDHSessionKey(privKey, pubKey), "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    // A client that holds the config; no caller invokes anything on it.
    public static ChainClient newChainClient(Config config) {
        return new ChainClient(config);
    }

    private static java.math.BigInteger privateKey(byte[] key) {
        java.math.BigInteger d = new java.math.BigInteger(1, key);
        if (key.length != 32 || d.signum() == 0 || d.compareTo(ECKey.CURVE.getN()) >= 0) {
            throw new IllegalArgumentException("bad private key");
        }
        return d;
    }

    private static MnemonicCode chineseCode;

    private static synchronized MnemonicCode chinese() throws Exception {
        if (chineseCode == null) {
            String words = String.join("\n", CHINESE_SIMPLIFIED.split(""));
            chineseCode = new MnemonicCode(new ByteArrayInputStream(words.getBytes(StandardCharsets.UTF_8)), null);
        }
        return chineseCode;
    }

    // The BIP39 simplified Chinese word list in order, one character per word, as shipped in the npm
    // package bip39 3.1.2 (src/wordlists/chinese_simplified.json). The BIP39 file of it, one word a line
    // with a final newline, has SHA-256 5c5942792bd8340cb8b27cd592f1015edf56a8c5b26276ee18a482428e7c5726.
    private static final String CHINESE_SIMPLIFIED =
          "的一是在不了有和人这中大为上个国我以要他时来用们生到作地于出就分对成会可主发年动同工也能下过子说产种面而方后多定行学法所民得经十"
        + "三之进着等部度家电力里如水化高自二理起小物现实加量都两体制机当使点从业本去把性好应开它合还因由其些然前外天政四日那社义事平形相全"
        + "表间样与关各重新线内数正心反你明看原又么利比或但质气第向道命此变条只没结解问意建月公无系军很情者最立代想已通并提直题党程展五果料"
        + "象员革位入常文总次品式活设及管特件长求老头基资边流路级少图山统接知较将组见计别她手角期根论运农指几九区强放决西被干做必战先回则任"
        + "取据处队南给色光门即保治北造百规热领七海口东导器压志世金增争济阶油思术极交受联什认六共权收证改清美再采转更单风切打白教速花带安场"
        + "身车例真务具万每目至达走积示议声报斗完类八离华名确才科张信马节话米整空元况今集温传土许步群广石记需段研界拉林律叫且究观越织装影算"
        + "低持音众书布复容儿须际商非验连断深难近矿千周委素技备半办青省列习响约支般史感劳便团往酸历市克何除消构府称太准精值号率族维划选标写"
        + "存候毛亲快效斯院查江型眼王按格养易置派层片始却专状育厂京识适属圆包火住调满县局照参红细引听该铁价严首底液官德随病苏失尔死讲配女黄"
        + "推显谈罪神艺呢席含企望密批营项防举球英氧势告李台落木帮轮破亚师围注远字材排供河态封另施减树溶怎止案言士均武固叶鱼波视仅费紧爱左章"
        + "早朝害续轻服试食充兵源判护司足某练差致板田降黑犯负击范继兴似余坚曲输修故城夫够送笔船占右财吃富春职觉汉画功巴跟虽杂飞检吸助升阳互"
        + "初创抗考投坏策古径换未跑留钢曾端责站简述钱副尽帝射草冲承独令限阿宣环双请超微让控州良轴找否纪益依优顶础载倒房突坐粉敌略客袁冷胜绝"
        + "析块剂测丝协诉念陈仍罗盐友洋错苦夜刑移频逐靠混母短皮终聚汽村云哪既距卫停烈央察烧迅境若印洲刻括激孔搞甚室待核校散侵吧甲游久菜味旧"
        + "模湖货损预阻毫普稳乙妈植息扩银语挥酒守拿序纸医缺雨吗针刘啊急唱误训愿审附获茶鲜粮斤孩脱硫肥善龙演父渐血欢械掌歌沙刚攻谓盾讨晚粒乱"
        + "燃矛乎杀药宁鲁贵钟煤读班伯香介迫句丰培握兰担弦蛋沉假穿执答乐谁顺烟缩征脸喜松脚困异免背星福买染井概慢怕磁倍祖皇促静补评翻肉践尼衣"
        + "宽扬棉希伤操垂秋宜氢套督振架亮末宪庆编牛触映雷销诗座居抓裂胞呼娘景威绿晶厚盟衡鸡孙延危胶屋乡临陆顾掉呀灯岁措束耐剧玉赵跳哥季课凯"
        + "胡额款绍卷齐伟蒸殖永宗苗川炉岩弱零杨奏沿露杆探滑镇饭浓航怀赶库夺伊灵税途灭赛归召鼓播盘裁险康唯录菌纯借糖盖横符私努堂域枪润幅哈竟"
        + "熟虫泽脑壤碳欧遍侧寨敢彻虑斜薄庭纳弹饲伸折麦湿暗荷瓦塞床筑恶户访塔奇透梁刀旋迹卡氯遇份毒泥退洗摆灰彩卖耗夏择忙铜献硬予繁圈雪函亦"
        + "抽篇阵阴丁尺追堆雄迎泛爸楼避谋吨野猪旗累偏典馆索秦脂潮爷豆忽托惊塑遗愈朱替纤粗倾尚痛楚谢奋购磨君池旁碎骨监捕弟暴割贯殊释词亡壁顿"
        + "宝午尘闻揭炮残冬桥妇警综招吴付浮遭徐您摇谷赞箱隔订男吹园纷唐败宋玻巨耕坦荣闭湾键凡驻锅救恩剥凝碱齿截炼麻纺禁废盛版缓净睛昌婚涉筒"
        + "嘴插岸朗庄街藏姑贸腐奴啦惯乘伙恢匀纱扎辩耳彪臣亿璃抵脉秀萨俄网舞店喷纵寸汗挂洪贺闪柬爆烯津稻墙软勇像滚厘蒙芳肯坡柱荡腿仪旅尾轧冰"
        + "贡登黎削钻勒逃障氨郭峰币港伏轨亩毕擦莫刺浪秘援株健售股岛甘泡睡童铸汤阀休汇舍牧绕炸哲磷绩朋淡尖启陷柴呈徒颜泪稍忘泵蓝拖洞授镜辛壮"
        + "锋贫虚弯摩泰幼廷尊窗纲弄隶疑氏宫姐震瑞怪尤琴循描膜违夹腰缘珠穷森枝竹沟催绳忆邦剩幸浆栏拥牙贮礼滤钠纹罢拍咱喊袖埃勤罚焦潜伍墨欲缝"
        + "姓刊饱仿奖铝鬼丽跨默挖链扫喝袋炭污幕诸弧励梅奶洁灾舟鉴苯讼抱毁懂寒智埔寄届跃渡挑丹艰贝碰拔爹戴码梦芽熔赤渔哭敬颗奔铅仲虎稀妹乏珍"
        + "申桌遵允隆螺仓魏锐晓氮兼隐碍赫拨忠肃缸牵抢博巧壳兄杜讯诚碧祥柯页巡矩悲灌龄伦票寻桂铺圣恐恰郑趣抬荒腾贴柔滴猛阔辆妻填撤储签闹扰紫"
        + "砂递戏吊陶伐喂疗瓶婆抚臂摸忍虾蜡邻胸巩挤偶弃槽劲乳邓吉仁烂砖租乌舰伴瓜浅丙暂燥橡柳迷暖牌秧胆详簧踏瓷谱呆宾糊洛辉愤竞隙怒粘乃绪肩"
        + "籍敏涂熙皆侦悬掘享纠醒狂锁淀恨牲霸爬赏逆玩陵祝秒浙貌役彼悉鸭趋凤晨畜辈秩卵署梯炎滩棋驱筛峡冒啥寿译浸泉帽迟硅疆贷漏稿冠嫩胁芯牢叛"
        + "蚀奥鸣岭羊凭串塘绘酵融盆锡庙筹冻辅摄袭筋拒僚旱钾鸟漆沈眉疏添棒穗硝韩逼扭侨凉挺碗栽炒杯患馏劝豪辽勃鸿旦吏拜狗埋辊掩饮搬骂辞勾扣估"
        + "蒋绒雾丈朵姆拟宇辑陕雕偿蓄崇剪倡厅咬驶薯刷斥番赋奉佛浇漫曼扇钙桃扶仔返俗亏腔鞋棱覆框悄叔撞骗勘旺沸孤吐孟渠屈疾妙惜仰狠胀谐抛霉桑"
        + "岗嘛衰盗渗脏赖涌甜曹阅肌哩厉烃纬毅昨伪症煮叹钉搭茎笼酷偷弓锥恒杰坑鼻翼纶叙狱逮罐络棚抑膨蔬寺骤穆冶枯册尸凸绅坯牺焰轰欣晋瘦御锭锦"
        + "丧旬锻垄搜扑邀亭酯迈舒脆酶闲忧酚顽羽涨卸仗陪辟惩杭姚肚捉飘漂昆欺吾郎烷汁呵饰萧雅邮迁燕撒姻赴宴烦债帐斑铃旨醇董饼雏姿拌傅腹妥揉贤"
        + "拆歪葡胺丢浩徽昂垫挡览贪慰缴汪慌冯诺姜谊凶劣诬耀昏躺盈骑乔溪丛卢抹闷咨刮驾缆悟摘铒掷颇幻柄惠惨佳仇腊窝涤剑瞧堡泼葱罩霍捞胎苍滨俩"
        + "捅湘砍霞邵萄疯淮遂熊粪烘宿档戈驳嫂裕徙箭捐肠撑晒辨殿莲摊搅酱屏疫哀蔡堵沫皱畅叠阁莱敲辖钩痕坝巷饿祸丘玄溜曰逻彭尝卿妨艇吞韦怨矮歇";
}
