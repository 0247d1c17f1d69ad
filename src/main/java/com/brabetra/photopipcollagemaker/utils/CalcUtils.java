/*
 * Provides small static helpers for bounded random integers, money text, time windows measured
 * from a "yyyy-MM-dd HH:mm:ss" registration timestamp, and lowercase hex MD5 digests. No method
 * keeps any state: date parsers are created on each call, and a timestamp that fails to parse is
 * logged and gives false.
 */
package com.brabetra.photopipcollagemaker.utils;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalcUtils {
    public static int getRandom(){
        // Math.random() is in [0,1), so scaling by 6, adding 1 and truncating gives 1 to 6
        // inclusive; for example, 0.999 becomes 6.994, which is cast to 6.
        return (int) ((Math.random()*6)+1);
    }

    public static int getRandom(int max){
        // For a positive max the range is 1 to max; a max of 0 always yields 1.
        return (int) ((Math.random()*max)+1);
    }

    public static int getRandomByMax(int max){
        return (int) ((Math.random()*max)+1);
    }

    public static boolean isOdd(int number){
        // The test is != 0 rather than == 1, so negative odd numbers, whose remainder is -1, also
        // count as odd.
        return number%2!=0;
    }

    public static int getRandom3(){
        return (int) ((Math.random()*8)+1);
    }

    public static String getFormatGold(float gold){
        return String.valueOf(gold)+"元";
    }

    public static boolean isRegisterOfferDay(String registerTime){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day=new SimpleDateFormat("yyyy-MM-dd");
        Date curDate=new Date();
        Date date=null;
        try {
            date =  format.parse(registerTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // True when the registration calendar day differs from today's, compared as "yyyy-MM-dd"
        // text in the default time zone. Unparseable times return false.
        return date!=null && !day.format(curDate).equals(day.format(date));
    }

    public static String getTwoPointMoney(float money){
        DecimalFormat df=new DecimalFormat("0.00");
        // The value is truncated toward zero at two places before formatting, so 3.789f prints
        // "3.78" rather than being rounded up to "3.79".
        return df.format(BigDecimal.valueOf(money).setScale(2,BigDecimal.ROUND_DOWN));
    }

    public static String getZeroPointMoney(float money){
        DecimalFormat df=new DecimalFormat("#");
        // The "#" pattern keeps no fraction digits, and DecimalFormat rounds half-even, so 2.5f
        // gives "2" and 3.5f gives "4".
        return df.format(money);
    }

    public static boolean isShowInvitation(String registerTime){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=null;
        try {
            date =  format.parse(registerTime);
        }catch (Exception e){
            e.printStackTrace();
        }


        if(date!=null){
            long curTime=System.currentTimeMillis();
            // The window is 172,800,000 ms, which is two days and fits in an int; a timestamp in
            // the future gives a negative difference and so also counts as inside.
            if(curTime-date.getTime()<2*24*60*60*1000){
                return true;
            }
        }
        return false;

    }

    public static boolean isNewRegister(String registerTime){
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=null;
        try {
            date =  sf.parse(registerTime);
        }catch (Exception e){
            e.printStackTrace();
        }


        if(date!=null){
            // Ten minutes is 600,000 ms, so a registration made nine minutes ago returns true.
            if(System.currentTimeMillis()-date.getTime()<10*60*1000){
                return true;
            }
        }
        return false;
    }


    public static String md5(String res){
        if(android.text.TextUtils.isEmpty(res)){
            return "";
        }
        MessageDigest md5; // 得到一个信息摘要器
        try {
            md5 = MessageDigest.getInstance("md5");
            byte[] buffer = md5.digest(res.getBytes());
            // 把每一个byte 和 0xff 做一个与运算
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : buffer) {
                // A byte below 0x10 gives a single hex digit, so the added leading zero keeps
                // every byte at two characters; for example, 0x0a becomes "0a", and the digest is
                // 32 characters long.
                if (Integer.toHexString(0xFF & b).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & b));
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return "";
    }

}
