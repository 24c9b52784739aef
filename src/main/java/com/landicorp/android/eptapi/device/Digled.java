/*
 * Controls a digital LED display by sending numbered requests through MasterController, keeping
 * one instance per package name in sInstances. Each operation builds an anonymous RemoteInvoker
 * whose onRequest writes the arguments into a Parcel. invoke sends that Parcel, reads a leading
 * error code, and hands the rest of the reply to onResponse only when the code is EM_SUCCESS. The
 * query methods share one command code and pick the property with the ITEM_ selectors. They pass
 * results out of the anonymous classes through IntegerBuffer holders and return -1 or null when a
 * request fails.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.service.RequestCode;
import com.landicorp.android.eptapi.utils.IntegerBuffer;
import com.landicorp.android.eptapi.utils.Precondition;
import com.landicorp.android.eptapi.utils.StringUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * description class of functions for digital LED
 */
public class Digled {
	
	public static final int EM_SUCCESS = 0;
	public static final int EM_ERROR = 1;
	
	public static final int EM_ERRPARAM = 139;
	public static final int EM_DEVICE_DISABLE = 141;
	
	public static final int EM_digled_NO_DEVICE = 0x10;
	public static final int EM_digled_OVERFLOW = 0x11;
	public static final int EM_digled_ERRDATA = 0x12;
	
	public static final int ALIGN_LEFT = 0x31;	
	public static final int ALIGN_LEFT_POSITIVE = 0xb1;	
	public static final int ALIGN_RIGHT = 0x32;
	public static final int ALIGN_RIGHT_POSITIVE = 0xb2;
	
	public static final int LIGHT_OFF = 0;			
	public static final int LIGHT_ON = 1; 			
	
	public static final int LIGHT_AMOUT = 1;	
	public static final int LIGHT_BALANCE = 2;		
	
	public static final int OPEN_MODE_DEFAULT = 0;
	
	static final transient Logger logger = Logger.getLogger(Digled.class);
	/**
	 * Keyed by package name, so all callers for one package share a single instance with the same
	 * packageName and controller.
	 */
	private static Map<String, Digled> sInstances = new ConcurrentHashMap<String, Digled>();
	
	private String packageName;
	private MasterController mMCtl;
	/**
	 * Item selectors, written first in a 3592 query, that choose which property the reply carries.
	 */
	private final int ITEM_LINE_NUMBER = 1;
	private final int ITEM_LIGHT_NUMBER = 2;
	private final int ITEM_LINE_MAX = 3;
	private final int ITEM_LIGHT_TYPE = 4;
	
    private Digled() {
        mMCtl = MasterController.getInstance();
    }

	public static Digled getInstance() {
        return Digled.getInstance(MasterController.getInstance()
                .getDefaultAppName());
	}
	
	/**
	 * Drops the cached instance so that the next getInstance for that package builds a fresh one.
	 */
	private static void removeInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);
        synchronized (sInstances) {
            if (sInstances.containsKey(packageName) == true) {
                sInstances.remove(packageName);
            }
        }
    }
 

	
    /**
	 * clear the content of a given line (regardless of the error)
	 * 
	 * @param line
	 *        表示要清屏的行号
	 * @return true if successful，false otherwise
	 */
	public boolean clearLine(final int line){
	    // Lines are numbered from 1, so zero or a negative line is rejected before any request is
	    // built.
	    Precondition.checkArgument(line >= 1);
		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {

				data.writeInt(line);
				
			}

		};
		return invoker.invoke(3589);
	}


	/**
	 * 在数码管上显示指定数值
	 * 
	 * @param line
	 *            表示显示所在的行号
	 * @param align
	 *            对齐方式
	 * @param format
	 *            显示格式字符串
	 * @param number
	 *            表示要显示的数值
	 * @return 成功返回true，否则返回false
	 */
	public boolean dispaly(final int line, final int align, final String format, final float number){
        Precondition.checkArgument(line >= 1);
        Precondition.checkNotEmpty(format);
		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {

				data.writeInt(line);
				data.writeInt(align);
				// The format is sent as GBK-encoded bytes, not as a Parcel string, in the order
				// line, align, format, number.
				data.writeByteArray(StringUtil.getGBK(format));
				data.writeFloat(number);
				
			}

		};
		return invoker.invoke(3587);
	
	}

	/**
	 * display segment code on LED 
	 * 
	 * @param line
	 *            line number on LED
	 * @param align
	 *            alignment
	 * @param seg
	 *            aimed content in LED segment code
	 * @return true if successful，false otherwise
	 */
	public boolean displaySeg(final int line, final int align, final int[] seg){
        Precondition.checkArgument(line >= 1);
        Precondition.checkArgument(seg != null && seg.length > 0);
		RemoteInvoker invoker = new RemoteInvoker() {

			@Override
			public void onRequest(Parcel data) {
				final int len = seg.length;
				data.writeInt(line);
				data.writeInt(align);
				// The count goes before the elements so the receiver knows how many ints follow;
				// for example, seg {5,9,3} is sent as 3,5,9,3.
				data.writeInt(seg.length);
				for(int i = 0; i<len; i++){
					data.writeInt(seg[i]);
				}
				
			}

		};
		return invoker.invoke(3588);
	}	
	


	/**
	 * 获取数码管的灯数量
	 */
	public int getLightNumber(){
		final IntegerBuffer lightNum = new IntegerBuffer();
		RemoteInvoker invoker = new RemoteInvoker() {
			
			@Override
			public void onRequest(Parcel data) {
				// Query layout: item selector, line (0 where no line applies), then LIGHT_AMOUT.
				data.writeInt(ITEM_LIGHT_NUMBER);
				data.writeInt(0);
				data.writeInt(LIGHT_AMOUT);
				
			}
			
			@Override
			public void onResponse(Parcel reply) {
				// After the error code the first int is skipped and the second is the value; for
				// example, remaining ints [x, 8] give 8.
				reply.readInt();
				final int num = reply.readInt();
				lightNum.setData(num);
			}
			
		};
		if(invoker.invoke(3592)){
			return lightNum.getData();
		}
		// -1 stands for a failed request or a non-success error code.
		return -1;
	}
	
	/**
	 * 获取数码管的当前灯状态。
	 */
	public int getLightStatus(final int light){
		 final  IntegerBuffer status =new IntegerBuffer();
		RemoteInvoker invoker = new RemoteInvoker() {
			
			@Override
			public void onRequest(Parcel data) {
				data.writeInt(light);
				
			}
			
			@Override
			public void onResponse(Parcel reply) {
				// Unlike the 3592 queries, this reply holds only the status after the error code.
				final int i = reply.readInt();
				status.setData(i);
			}
		};
		if(invoker.invoke(3591)){
			return status.getData();
		}
		return -1;
		
	}

	/**
	 * 获取数码管的每灯类型。
	 */
	public int[] getLightType(){
		// Needs the light count first, so it makes a separate request; a failed (-1) or zero count
		// returns null before the type query is sent.
		final int length = getLightNumber();
	    if(length <= 0) {
	        logger.error("light number must > 0");
	        return null;
	    }
	    // Holds up to 32 entries; the result is trimmed to the count the reply declares.
	    final int[] value = new int[32];
	    final IntegerBuffer typeNum = new IntegerBuffer();
		RemoteInvoker invoker = new RemoteInvoker() {
			@Override
			public void onRequest(Parcel data) {
				data.writeInt(ITEM_LIGHT_TYPE);
				data.writeInt(0);
				data.writeInt(length);
			}

			@Override
			public void onResponse(Parcel reply) {
				// Here the first int is the entry count rather than a skipped value; for example,
				// [3, a, b, c] fills three slots.
				final int num = reply.readInt();
				typeNum.setData(num);
				for(int i = 0; i<num; i++){
					int temp = reply.readInt();
					value[i] = temp; 
				}
			}
		};
		if(invoker.invoke(3592)){
			return Arrays.copyOf(value, typeNum.getData());
		}
		return null;
	}

	
    /**
     * 获取数码管的每行最大可显示数据个数
     */
	public int getLineMax(final int line){
	    Precondition.checkArgument(line >= 1);
	    final IntegerBuffer lineMax = new IntegerBuffer();
        RemoteInvoker invoker = new RemoteInvoker() {
            
            @Override
            public void onRequest(Parcel data) {
                // Same query as getLightNumber, but the real line number is sent so the maximum
                // applies to that line.
                data.writeInt(ITEM_LINE_MAX);
                data.writeInt(line);
                data.writeInt(LIGHT_AMOUT);
                
            }
            
            @Override
            public void onResponse(Parcel reply) {
                reply.readInt();
                final int num = reply.readInt();
                lineMax.setData(num);
            }
            
        };
        if(invoker.invoke(3592)){
            return lineMax.getData();
        }
        return -1;
	}

    /**
     * 获取数码管的个数。
     */
	public int getLineNumber(){
        final IntegerBuffer lineNum = new IntegerBuffer();
        RemoteInvoker invoker = new RemoteInvoker() {
            
            @Override
            public void onRequest(Parcel data) {
                data.writeInt(ITEM_LINE_NUMBER);
                data.writeInt(0);
                data.writeInt(LIGHT_AMOUT);
                
            }
            
            @Override
            public void onResponse(Parcel reply) {
                reply.readInt();
                final int num = reply.readInt();
                lineNum.setData(num);
            }
            
        };
        if(invoker.invoke(3592)){
            return lineNum.getData();
        }
        return -1;
	}

	/**
	 * 设置数码管的每灯状态。
	 */
	public boolean setLightStatus(final int light, final int on){
		// light and on are sent without range checks; LIGHT_OFF and LIGHT_ON are the defined
		// states.
		RemoteInvoker invoker = new RemoteInvoker() {
			
			@Override
			public void onRequest(Parcel data) {
				data.writeInt(light);
				data.writeInt(on);
				
			}
		};
		return invoker.invoke(3590);
	}
	
	
	
    /**
     * The check and the insert happen under one lock, so two threads asking for a new package get
     * the same instance.
     */
    public static Digled getInstance(String packageName) {
        Precondition.checkNotEmpty(packageName);
        synchronized (sInstances) {
            Digled result = null;
            if (!sInstances.containsKey(packageName)) {
                result = new Digled();
                result.packageName = packageName;
                sInstances.put(packageName, result);
            } else {
                result = sInstances.get(packageName);
            }
            return result;
        }
    }
    
    /**
     * An inner class, so it uses the enclosing instance's mMCtl and packageName; the private
     * constructor limits subclasses to anonymous ones declared in Digled.
     */
    public abstract class RemoteInvoker {

        private RemoteInvoker() {
        }

        /**
         * Returns true only when the request goes through, the reply is non-empty and its first
         * int is EM_SUCCESS.
         */
        public final boolean invoke(int cmd) {

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                onRequest(data);
                mMCtl.request(packageName, cmd, data, reply);
                // An empty reply has no error code to read, so the call fails without calling
                // onResponse.
                if (reply.dataAvail() == 0) {
                    logger.error("# RemoteInvoker | " + "invoke["
                            + RequestCode.getDescription(cmd) + "]" + "| reply data error!");
                    return false;
                }
                int errorCode = reply.readInt();
				// On a non-success code onResponse is skipped, so holders keep their previous
				// value and callers take the failure branch.
				if(errorCode != com.landicorp.android.eptapi.device.Digled.EM_SUCCESS) {
				    logger.warn("invoke[" + RequestCode.getDescription(cmd) + "] | error: " + errorCode);
					return false;
				}

                // onResponse runs only when bytes remain after the error code, so overrides can
                // read at least one value.
                if (reply.dataAvail() > 0) {
                    onResponse(reply);
                }

                return true;
            } catch (RequestException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, early returns included, so both parcels are always recycled.
                data.recycle();
                reply.recycle();
            }

            return false;
        }

        public void onRequest(Parcel data) {
        }

        public void onResponse(Parcel reply) {
        }

    }
	
}
