/*
 * Keeps one BTDocker per package name and one DockPort per package, docker and port name, creating
 * each on first request and returning the same object afterwards. Both caches are static
 * concurrent maps. Each check-and-insert runs while holding a lock on its map, so two threads
 * cannot create two objects for one key.
 */
package com.landicorp.android.eptapi.dock;

import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.DeviceKeys;
import com.landicorp.android.eptapi.utils.Precondition;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 蓝牙底座操作类
 * <br>
 * <b>功能：</b>
 * <ul>
 * <li>获取COM口，由此获取对应COM口的操作实例</li>
 * <li>利用COM口实例完成数据的读写等操作</li>
 * </ul>
 */
public class BTDocker extends Docker{
	private static final Logger logger = Logger.getLogger(BTDocker.class);
	
	private static Map<String, BTDocker> DOCKERS = new ConcurrentHashMap<String, BTDocker>();
	private static Map<String, DockPort> SERIAL_PORTS = new ConcurrentHashMap<String, DockPort>();

	public static BTDocker getInstance(String packageName) {
		Precondition.checkNotEmpty(packageName);
		synchronized (DOCKERS) {
			final String key = DeviceKeys.createKey(packageName,DOCKER_BT);
			if (!DOCKERS.containsKey(key)) {
				final BTDocker m = new BTDocker(packageName,DOCKER_BT);
				DOCKERS.put(key, m);
				return m;
			} else {
				return DOCKERS.get(key);
			}
		}
	}

	public static BTDocker getInstance() {
		// Falls back to the package name that MasterController reports as the default app.
		return getInstance(MasterController.getInstance().getDefaultAppName());
	}

	private BTDocker(String packageName, String dockerName) {
		super(packageName, dockerName);
	}
	
	public DockPort getDockPort(String portName){
		Precondition.checkNotEmpty(portName);
		synchronized (SERIAL_PORTS) {
			// The key includes the docker name, so ports with the same name on different dockers
			// stay separate.
			final String key = DeviceKeys.createKey(packageName,dockerName,portName);
			if (!SERIAL_PORTS.containsKey(key)) {
				final DockPort m = new DockPort(packageName, dockerName,portName);
				SERIAL_PORTS.put(key, m);
				return m;
			} else {
				return SERIAL_PORTS.get(key);
			}
		}
	}
}
