#!/usr/bin/env python3
"""Writes src/main/AndroidManifest.xml: the tree's activities, the services and receivers that the code starts, the providers."""
import json
P = 'com.garsavel.merchantassistant'
c = json.load(open('/tmp/res/components.json'))
def short(fq): return fq[len(P):] if fq.startswith(P + '.') else fq
LAUNCHER = P + '.ui.mvp.ui.activity.LoginActivity'
acts = []
for a in c['activity']:
    if a == LAUNCHER:
        acts.append(f'''        <activity
            android:name="{short(a)}"
            android:exported="true">
            <intent-filter>
                <action android:name="android.intent.action.MAIN" />
                <category android:name="android.intent.category.LAUNCHER" />
            </intent-filter>
        </activity>''')
    elif a.endswith('.wxapi.WXEntryActivity'):
        acts.append(f'        <activity\n            android:name="{short(a)}"\n            android:exported="true"\n            android:launchMode="singleTask"\n            android:taskAffinity="{P}" />')
    else:
        acts.append(f'        <activity android:name="{short(a)}" />')
FG = {P + '.service.LocationUpLoadService': 'location',
      P + '.module.business.takeaway.WaiMaiLoopService': 'dataSync',
      P + '.module.business.takeaway.XQWaiMaiLoopAutoHandelService': 'dataSync'}
svcs = sorted(set(c['service']) | set(FG))
sv = []
for s in svcs:
    t = f'\n            android:foregroundServiceType="{FG[s]}"' if s in FG else ''
    sv.append(f'        <service\n            android:name="{short(s)}"\n            android:exported="false"{t} />')
# providers the system creates before Application.onCreate (the pay module's ContextProvider initialises XddPay);
# authority: the application id and the class name; the file providers with their paths are written below
FILE_PROVIDERS = {P + '.app.CameraFileProvider'}
pv = [f'        <provider\n            android:name="{short(p)}"\n            android:authorities="${{applicationId}}.{p.rsplit(".", 1)[1][0].lower()}{p.rsplit(".", 1)[1][1:]}"\n            android:exported="false" />'
      for p in c['provider'] if p not in FILE_PROVIDERS]
perms = ['INTERNET', 'ACCESS_NETWORK_STATE', 'CAMERA', 'VIBRATE', 'READ_EXTERNAL_STORAGE', 'WRITE_EXTERNAL_STORAGE', 'READ_PHONE_STATE',
         'BLUETOOTH', 'BLUETOOTH_ADMIN', 'BLUETOOTH_CONNECT', 'BLUETOOTH_SCAN', 'ACCESS_FINE_LOCATION', 'ACCESS_COARSE_LOCATION',
         'FOREGROUND_SERVICE', 'FOREGROUND_SERVICE_DATA_SYNC', 'FOREGROUND_SERVICE_LOCATION', 'WAKE_LOCK',
         'REQUEST_IGNORE_BATTERY_OPTIMIZATIONS', 'REQUEST_INSTALL_PACKAGES']
x = f'''<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android"
    package="{P}">

    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />

{chr(10).join(f'    <uses-permission android:name="android.permission.{p}" />' for p in perms)}

    <uses-feature android:name="android.hardware.usb.host" android:required="false" />
    <uses-feature android:name="android.hardware.camera" android:required="false" />
    <uses-feature android:name="android.hardware.bluetooth" android:required="false" />

    <application
        android:name=".app.MyApplication"
        android:allowBackup="false"
        android:icon="@mipmap/ic_launcher"
        android:label="@string/app_name"
        android:theme="@style/AppThemeDWT"
        android:usesCleartextTraffic="true">
{chr(10).join(acts)}

{chr(10).join(sv)}

        <receiver
            android:name=".module.function.print.bluePrint.BluetoothUtils$BluetReceiver"
            android:exported="false" />

{''.join(p + chr(10) for p in pv)}        <!-- camera pictures (PictureSelectHelper, AttachmentPictureSelection) -->
        <provider
            android:name=".app.CameraFileProvider"
            android:authorities="${{applicationId}}.fileProvider"
            android:exported="false"
            android:grantUriPermissions="true">
            <meta-data
                android:name="android.support.FILE_PROVIDER_PATHS"
                android:resource="@xml/file_paths" />
        </provider>
        <!-- downloaded update packages (yoyocore AppUpdateModel) -->
        <provider
            android:name="androidx.core.content.FileProvider"
            android:authorities="${{applicationId}}.provider"
            android:exported="false"
            android:grantUriPermissions="true">
            <meta-data
                android:name="android.support.FILE_PROVIDER_PATHS"
                android:resource="@xml/file_paths" />
        </provider>
    </application>
</manifest>
'''
x = x.replace('${applicationId}', P)
open('/work/main/src/main/AndroidManifest.xml', 'w').write(x)
open('/work/main/src/main/res/xml/file_paths.xml', 'w').write('''<?xml version="1.0" encoding="utf-8"?>
<paths>
    <external-path name="external" path="." />
    <external-files-path name="external_files" path="." />
    <external-cache-path name="external_cache" path="." />
    <files-path name="files" path="." />
    <cache-path name="cache" path="." />
</paths>
''')
print(len(acts), 'activities', len(sv), 'services', len(pv), 'providers')
