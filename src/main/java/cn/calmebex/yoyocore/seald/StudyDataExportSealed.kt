/*
 * Gives each study data export mode a fixed integer code, 0 through 2.
 */
package cn.calmebex.yoyocore.seald

sealed class StudyDataExportSealed(var type: Int) {
    object ExportAll : StudyDataExportSealed(0)
    object ExportIncrementFeature : StudyDataExportSealed(1)
    object ExportIncrementSku : StudyDataExportSealed(2)
}
